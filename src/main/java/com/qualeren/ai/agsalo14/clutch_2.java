/*
 * Holds field-free methods that run alone. Several always throw an unchecked exception wrapping a
 * checked one, several run a ten-step empty loop, two return a fresh Date, and one compares
 * rechecked clock readings.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class clutch_2 {

	void oily() {
		// The exception is thrown and caught in the same method, so every call fails with a
		// RuntimeException that has the message Failed in its cause.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void tepee() {
		// Counts i from 0 to 9 with an empty body, leaving no state behind.
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date opportunist() {
		return new Date();
	}

	Date whiteboy() {
		return new Date();
	}

	void edinburghshire() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void benzoate() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void uprisen() {
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	void eltaza() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void punningly() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

}
