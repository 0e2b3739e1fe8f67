/*
 * Holds independent methods with no shared state. Several always throw unchecked, several return a
 * fresh Date for the present, two loop emptily, and one prints a greeting.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class edinburghshire_2 {

	void punningly() {
		// Each call ends in a RuntimeException whose cause is the Exception with the message
		// Failed.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
		
	}

	/**
	 * A new Date object comes back on every call, holding the current time to the millisecond.
	 */
	Date whiteboy() {
		return new Date();
	}

	void contrapuntal() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date uprisen() {
		return new Date();
	}

	void tepee() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void opportunist() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date eltaza() {
		return new Date();
	}

	Date oily() {
		return new Date();
	}

	void benzoate() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

}
