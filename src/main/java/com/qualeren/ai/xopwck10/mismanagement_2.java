/*
 * Holds field-free methods that share no state: four print a fixed greeting, three always throw,
 * one reports how the clock moved between reads, and two run empty loops.
 */
package com.qualeren.ai.xopwck10;

public class mismanagement_2 {
	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
	}
	
	public static void punningly(String[] args) {
		System.out.println("Hello");
	}
	
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		// Converting to RuntimeException keeps the signature free of a throws clause while the
		// failure still reaches the caller.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void eltaza() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void uprisen() {
		long milli = System.currentTimeMillis();

		// With milli at 500 and this read at 500, control falls to the equal test, which reads the
		// clock again.
		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void contrapuntal() {
		for (int i=0; i<10; i++) {
			
		}
	}
	void oily() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
