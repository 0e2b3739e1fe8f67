/*
 * Holds stateless members with no shared fields. Four static methods print Hello without reading
 * their array, two report clock direction, and two always throw an unchecked exception. One
 * returns a new current Date, and one runs an empty loop.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class stogie_2 {

	public static void eltaza(String[] args) {
		// The array is never read, so null or an empty array prints the same line.
		System.out.println("Hello");
	}

	void opportunist() {
		// Both tests below read the clock again, so they compare this value with two different
		// later readings.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void edinburghshire() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
	}

	Date contrapuntal() {
		return new Date();
	}

	void whiteboy() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void punningly() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}

	void uprisen() {
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void oily(String[] args) {
		System.out.println("Hello");
	}

}
