/*
 * Groups field-free methods that share no state: three print a greeting, three always throw, one
 * returns the current time, one prints how the clock moved, and two loop with no body.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class oily_2 {
	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
	}
	
	public static void opportunist(String[] args) {
		System.out.println("Hello");
	}
	
	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}
	
	void benzoate() {
		// The catch rethrows at once, so no call returns normally.
		try {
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
	
	Date oily() {
		return new Date();
	}
	
	void punningly() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void whiteboy() {
		long milli = System.currentTimeMillis();

		// Each comparison reads the clock again, so the printed case reflects those reads, not one
		// snapshot.
		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void eltaza() {
		for (int i=0; i<10; i++) {
			
		}
	}
	void tepee() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
