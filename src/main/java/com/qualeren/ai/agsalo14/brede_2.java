/*
 * Provides unrelated methods with no fields. Some report the clock's movement by rereading it
 * against a first sample, some return the current time as a new Date, some print a greeting, one
 * loops without effect, and some always throw unchecked.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class brede_2 {

	void contrapuntal() {
		// The else-if reads the clock once more, so the branches use up to two fresh samples: 500
		// then 500 then 500 prints the second message.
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

	public static void benzoate(String[] args) {
		System.out.println("Hello");
		
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
		
	}

	void eltaza() {
		// Always leaves through the catch block as a RuntimeException with the Exception as its
		// cause.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void oily() {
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

	/**
	 * Each call builds a new mutable Date, so callers may change it without touching later
	 * results.
	 */
	Date opportunist() {
		return new Date();
	}

	void edinburghshire() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void punningly() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	Date uprisen() {
		return new Date();
	}

	Date whiteboy() {
		return new Date();
	}

}
