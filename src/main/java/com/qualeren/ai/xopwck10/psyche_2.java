/*
 * Instance methods with no fields that share no state: three always throw, three return the
 * current time as a Date, three print which relation held between a saved clock reading and later
 * reads, and one loops without effect.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class psyche_2 {
	void benzoate() {
		// The checked Exception is caught right away and rethrown wrapped, so callers always get a
		// RuntimeException.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Builds a new Date on each call, holding the time of the call.
	 */
	Date eltaza() {
		return new Date();
	}
	
	Date contrapuntal() {
		return new Date();
	}
	
	void edinburghshire() {
		long milli = System.currentTimeMillis();

		// This test and the next each read the clock again, so the equal case needs the clock to
		// be unchanged at the second read.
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
	
	Date opportunist() {
		return new Date();
	}
	
	void punningly() {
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
		// Counts i from 0 to 9 and does nothing on each pass.
		for (int i=0; i<10; i++) {
			
		}
	}
}
