/*
 * Collects stateless members with no shared fields and no required call order. Five static methods
 * print Hello and ignore their array, and three instance methods always fail with an unchecked
 * exception. One returns a new current Date, and one compares clock readings to report how time
 * moved.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class opportunist_2 {

	public static void opportunist(String[] args) {
		System.out.println("Hello");
	}

	Date whiteboy() {
		return new Date();
	}

	void edinburghshire() {
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}

	void oily() {
		try {
			// Creating and catching the checked Exception here means every call ends in a
			// RuntimeException whose cause carries the message Failed.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void benzoate() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void uprisen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
	}

}
