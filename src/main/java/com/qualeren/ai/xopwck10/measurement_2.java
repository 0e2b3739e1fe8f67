/*
 * Holds stateless methods with no fields, so any call order works: some print fixed messages to
 * standard output, some always throw, one returns the current time, and some only run an empty
 * ten-step loop.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class measurement_2 {
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		try {
			// Wrapping the checked exception in a RuntimeException lets the method omit a throws
			// clause, and every call ends by throwing.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	Date whiteboy() {
		return new Date();
	}
	
	void eltaza() {
		// Counts i from 0 to 9 with an empty body and leaves no result.
		for (int i=0; i<10; i++) {
			
		}
	}
	void edinburghshire() {
		for (int i=0; i<10; i++) {
			
		}
	}
	void opportunist() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
