/*
 * Collects self-contained methods without fields. Some return a new Date for now, some loop ten
 * times with no body, two print a greeting, one always throws unchecked, and one compares the
 * clock with later reads.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class lanromex_2 {

	void oily() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
		
	}

	void whiteboy() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void eltaza() {
		// Every call ends in a RuntimeException whose cause is the Exception with the message
		// Failed.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void edinburghshire() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date uprisen() {
		return new Date();
	}

	Date tepee() {
		return new Date();
	}

	public static void benzoate(String[] args) {
		System.out.println("Hello");
		
	}

	Date punningly() {
		return new Date();
	}

	void opportunist() {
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

}
