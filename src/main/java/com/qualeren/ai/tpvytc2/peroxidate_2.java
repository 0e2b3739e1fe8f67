/*
 * Gathers stateless members with no shared fields. Three static methods print Hello and three
 * instance methods run empty loops. Two report clock direction between reads, one always throws an
 * unchecked exception, and one returns a new current Date.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class peroxidate_2 {

	public static void oily(String[] args) {
		System.out.println("Hello");
	}

	void benzoate() {
		// The body is empty, so the ten passes, with i from 0 to 9, change nothing and return
		// nothing.
		for (int i = 0; i < 10; i++) {
		}
	}

	public static void opportunist(String[] args) {
		System.out.println("Hello");
	}

	void contrapuntal() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public static void tepee(String[] args) {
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

	void whiteboy() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void punningly() {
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
			// The checked Exception is caught at once and rethrown as the cause, so callers need
			// no throws clause.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date eltaza() {
		return new Date();
	}

}
