/*
 * Holds self-contained methods with no fields. Some print a greeting and ignore their argument,
 * some return a new Date, some loop idly, and one always throws a RuntimeException that wraps a
 * checked Exception.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class course_2 {

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
		
	}

	void tepee() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void whiteboy() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date eltaza() {
		return new Date();
	}

	void punningly() {
		// Every call fails, with the Exception carrying the message Failed as its cause.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void oily() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date opportunist() {
		return new Date();
	}

	Date contrapuntal() {
		return new Date();
	}

	public static void uprisen(String[] args) {
		System.out.println("Hello");
		
	}

	public static void benzoate(String[] args) {
		System.out.println("Hello");
		
	}

}
