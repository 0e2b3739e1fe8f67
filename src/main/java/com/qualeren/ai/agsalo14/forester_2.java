/*
 * Holds field-free methods with no shared state. Several print a greeting and ignore their
 * argument, several return the present time as a Date, two spin empty loops, and one reports clock
 * movement.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class forester_2 {

	void contrapuntal() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void oily() {
		// Each of the two tests takes its own clock sample, so the first test may fail on one
		// value while the second sees a later one.
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
		
	}

	Date benzoate() {
		return new Date();
	}

	void whiteboy() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
		
	}

	Date tepee() {
		return new Date();
	}

	Date punningly() {
		return new Date();
	}

	public static void uprisen(String[] args) {
		System.out.println("Hello");
		
	}

	public static void opportunist(String[] args) {
		System.out.println("Hello");
		
	}

}
