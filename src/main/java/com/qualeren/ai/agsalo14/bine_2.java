/*
 * Collects independent methods without fields. Several print a fixed greeting and ignore their
 * argument, some read the clock twice or three times and report its direction, and two always end
 * by throwing. Calls can come in any order, since nothing is stored between them.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class bine_2 {

	void oily() {
		// The baseline read comes first; a later read below it picks the first branch, an equal
		// one the second, and anything else the third.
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

	/**
	 * The args array is never read, so an empty array, a filled one or null all print the same
	 * line.
	 */
	public static void whiteboy(String[] args) {
		System.out.println("Hello");
		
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

	void opportunist() {
		// Wraps the checked Exception in a RuntimeException, so callers see an unchecked failure
		// and can reach the message Failed through getCause.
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

	public static void eltaza(String[] args) {
		System.out.println("Hello");
		
	}

	void benzoate() {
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

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
		
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
		
	}

}
