/*
 * Gathers stateless methods with no fields, so they may run in any order: two print a fixed
 * greeting, three always throw wrapped exceptions, four print which of three clock cases held, and
 * one loops with an empty body.
 */
package com.qualeren.ai.xopwck10;

public class microsecond_2 {
	/**
	 * Never reads args, so null or an empty array makes no difference.
	 */
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		// The throw always reaches the catch, so the method never returns normally and callers get
		// a RuntimeException with this Exception as its cause.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void eltaza() {
		// milli is the baseline, and the later tests compare it against new readings rather than
		// one shared second value.
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void edinburghshire() {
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
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void opportunist() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void punningly() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void uprisen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void contrapuntal() {
		// Makes ten passes, with i going from 0 through 9, and does nothing on each pass.
		for (int i=0; i<10; i++) {
			
		}
	}
}
