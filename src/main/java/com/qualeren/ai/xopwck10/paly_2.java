/*
 * Stateless methods with no fields: one prints a greeting, three return Date snapshots, two always
 * throw, one prints how the clock moved, and three run empty ten-step loops.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class paly_2 {
	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}
	
	Date benzoate() {
		return new Date();
	}
	
	void eltaza() {
		// The catch wraps the checked exception, so no throws clause is needed and the call never
		// completes normally.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date contrapuntal() {
		return new Date();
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
	
	Date tepee() {
		return new Date();
	}
	
	void whiteboy() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void oily() {
		for (int i=0; i<10; i++) {
			
		}
	}
	
	void opportunist() {
		for (int i=0; i<10; i++) {
			
		}
	}
	
	void punningly() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
