/*
 * Independent methods with no fields, so calls share no state and need no order: two print a
 * greeting, one returns the current time, three always throw, three print how the clock moved
 * between reads, and one only loops.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class peroxidate_2 {
	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}
	
	public static void punningly(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Each call gives a new Date for the moment it runs.
	 */
	Date benzoate() {
		return new Date();
	}
	
	void eltaza() {
		// Throwing and wrapping at once means every call fails with a RuntimeException that
		// carries this cause.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void edinburghshire() {
		long milli = System.currentTimeMillis();

		// The clock is read again for each test, so milli 700, then a read of 700, then one of 701
		// fails both tests and prints the final message.
		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void oily() {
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
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void tepee() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void uprisen() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void whiteboy() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
