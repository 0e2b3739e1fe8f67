/*
 * Contains standalone methods that keep no fields and need no call order. Several always throw
 * unchecked, several loop ten times doing nothing, two return the present time as a Date, and one
 * compares the clock with an earlier sample.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class contrapuntal_2 {

	void whiteboy() {
		// Any caller must expect a RuntimeException here; its cause holds the original Exception
		// with the message Failed.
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

	void punningly() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date tepee() {
		return new Date();
	}

	void opportunist() {
		// Going back in time only shows up if the system clock is adjusted between reads;
		// otherwise the second or third branch runs.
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

	void oily() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void contrapuntal() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date eltaza() {
		return new Date();
	}

	void edinburghshire() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void uprisen() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

}
