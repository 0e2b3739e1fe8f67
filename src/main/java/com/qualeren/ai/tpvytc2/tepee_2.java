/*
 * Holds stateless members with no shared fields. Four static methods print Hello, two return a new
 * current Date, and two run empty loops. One reports clock direction between reads, and one always
 * throws an unchecked exception.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class tepee_2 {

	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
	}

	Date punningly() {
		return new Date();
	}

	void opportunist() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}

	void uprisen() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date oily() {
		return new Date();
	}

	void edinburghshire() {
		// The equality branch needs a later read in this same millisecond; when both tests fail,
		// time is reported as moving forward.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void whiteboy() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
