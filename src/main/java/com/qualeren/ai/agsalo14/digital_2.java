/*
 * Provides independent methods that share no state. Some throw unchecked on every call, some loop
 * ten times with no body, some return a new Date for now, one compares clock reads, and one prints
 * a greeting.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class digital_2 {

	void eltaza() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void punningly() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void tepee() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	Date benzoate() {
		return new Date();
	}

	void whiteboy() {
		// With a start of 2000 and rechecks of 2001 and 2001, the first and second tests fail and
		// the third message prints.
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

	/**
	 * Returns a new Date set to the moment of the call, in milliseconds.
	 */
	Date opportunist() {
		return new Date();
	}

	void contrapuntal() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void uprisen(String[] args) {
		System.out.println("Hello");
		
	}

	Date edinburghshire() {
		return new Date();
	}

	void oily() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

}
