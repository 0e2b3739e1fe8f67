/*
 * Holds stateless methods with no fields: three print a greeting, three return the current time as
 * a Date, two print how the clock moved between reads, and two run empty loops.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class opportunist_2 {
	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}
	
	public static void punningly(String[] args) {
		System.out.println("Hello");
	}
	
	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Returns a fresh Date holding the time of the call, to the millisecond.
	 */
	Date eltaza() {
		return new Date();
	}
	
	Date edinburghshire() {
		return new Date();
	}
	
	void oily() {
		long milli = System.currentTimeMillis();

		// Reached only if the clock was set back after milli was saved.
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
	
	void contrapuntal() {
		// Runs ten empty passes and returns nothing.
		for (int i=0; i<10; i++) {
			
		}
	}
	void tepee() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
