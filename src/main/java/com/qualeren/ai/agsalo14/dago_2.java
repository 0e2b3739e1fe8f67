/*
 * Offers field-free methods that need no Date import, since none of them builds a date. Several
 * always throw unchecked, two report the clock's direction from rechecked reads, several print a
 * greeting, and one loops emptily.
 */
package com.qualeren.ai.agsalo14;

public class dago_2 {

	void contrapuntal() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void opportunist() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void edinburghshire() {
		// Up to three clock reads happen; the first is the baseline, and each comparison gets its
		// own later read.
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
	 * Ignores args, so null or an empty array gives the same output as any other.
	 */
	public static void punningly(String[] args) {
		System.out.println("Hello");
		
	}

	void uprisen() {
		// Catching and wrapping turns the checked Exception into an unchecked one, so callers need
		// no try block to compile but still get an exception on every call.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
		
	}

	void eltaza() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	public static void whiteboy(String[] args) {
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

	public static void oily(String[] args) {
		System.out.println("Hello");
		
	}

}
