/*
 * Collects independent methods with no fields, so calls share nothing and may come in any order:
 * two print a greeting, four compare a saved clock reading with later ones, three always throw,
 * and one only loops.
 */
package com.qualeren.ai.xopwck10;

public class morwong_2 {
	/**
	 * Prints Hello followed by a line separator and never reads args.
	 */
	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
	}
	
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		long milli = System.currentTimeMillis();

		// The less-than case needs the wall clock to be set back between the two reads, since
		// currentTimeMillis follows system time.
		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void eltaza() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void contrapuntal() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void opportunist() {
		// Always throws, and the wrapped Exception is kept as the cause of the RuntimeException.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void punningly() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void uprisen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void whiteboy() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	void oily() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
