/*
 * Holds standalone methods with no fields or shared state. Several return a new Date for the
 * present moment, two compare rechecked clock readings and print the result, and others print a
 * greeting, loop idly or throw.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class benzoate_2 {

	Date edinburghshire() {
		return new Date();
	}

	void uprisen() {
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

	Date whiteboy() {
		return new Date();
	}

	void contrapuntal() {
		// Every call ends in a RuntimeException whose cause is an Exception with the message
		// Failed, which lets callers skip checked handling.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	public static void oily(String[] args) {
		System.out.println("Hello");
		
	}

	void punningly() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void benzoate() {
		// The first branch can only fire if the wall clock is set back between reads, because
		// currentTimeMillis follows the system clock.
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

	public static void opportunist(String[] args) {
		System.out.println("Hello");
		
	}

	Date eltaza() {
		return new Date();
	}

	Date tepee() {
		return new Date();
	}

}
