/*
 * Supplies stateless methods with no fields: three print a fixed greeting, four always throw a
 * wrapped checked exception, two return the current time as a Date, and one reports how the clock
 * moved.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class multijet_2 {
	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}
	
	public static void opportunist(String[] args) {
		System.out.println("Hello");
	}
	
	public static void punningly(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		// Control always goes from the throw to the catch, so callers see only the
		// RuntimeException.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Builds a new Date on each call, set to the time of the call.
	 */
	Date eltaza() {
		return new Date();
	}
	
	Date edinburghshire() {
		return new Date();
	}
	
	void oily() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void tepee() {
		// The later tests read the clock again instead of reusing one value.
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
	
	void whiteboy() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
