/*
 * Collects independent, field-free methods, so nothing is shared between calls: two print a fixed
 * greeting and ignore their argument, while others always throw, compare clock readings, return
 * the current time or loop without effect.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class meathead_2 {
	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}
	
	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		// Every call throws here, and the catch turns the checked exception into a
		// RuntimeException whose cause carries the message Failed.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void eltaza() {
		long milli = System.currentTimeMillis();

		// The first branch runs only if the wall clock is set back after milli was saved.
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
	
	void edinburghshire() {
		for (int i=0; i<10; i++) {
			
		}
	}
	void oily() {
		for (int i=0; i<10; i++) {
			
		}
	}
	void punningly() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
