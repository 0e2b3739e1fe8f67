/*
 * Collects standalone methods without fields. Several run a ten-pass empty loop, several always
 * throw a RuntimeException around a checked Exception, one reports clock movement, one returns a
 * new Date, and two print a greeting.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class direfully_2 {

	void edinburghshire() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void oily() {
		// The baseline is taken before any comparison, and each comparison reads the clock anew,
		// so the result depends on when those later reads happen.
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

	void opportunist() {
		// No path returns normally; the RuntimeException carries the Exception with the message
		// Failed as its cause.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	Date eltaza() {
		return new Date();
	}

	void uprisen() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void benzoate() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void whiteboy() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
		
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
		
	}

	void punningly() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

}
