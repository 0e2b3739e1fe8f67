/*
 * Gathers independent methods that need no call order. Several always throw unchecked, two compare
 * rechecked clock readings, several return a new Date, one prints a greeting, and one loops idly.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class fanfaron_2 {

	void punningly() {
		// Wrapping lets the checked Exception escape without a throws clause; callers always
		// receive a RuntimeException.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void benzoate() {
		// The baseline read comes first and each test reads again, so a backward wall-clock
		// change, a stall or a tick decides the message.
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

	public static void uprisen(String[] args) {
		System.out.println("Hello");
		
	}

	void oily() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void whiteboy() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	Date edinburghshire() {
		return new Date();
	}

	Date opportunist() {
		return new Date();
	}

	void contrapuntal() {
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

	Date tepee() {
		return new Date();
	}

	void eltaza() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

}
