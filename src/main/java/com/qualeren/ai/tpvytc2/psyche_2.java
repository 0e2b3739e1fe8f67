/*
 * Holds stateless members with no shared fields. Three return a new Date for the moment of the
 * call, two run empty loops and two report clock direction between reads. Two static methods print
 * Hello, and one instance method always throws an unchecked exception.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class psyche_2 {

	Date uprisen() {
		// Each call builds a fresh Date, so a caller that modifies the result affects no other
		// caller.
		return new Date();
	}

	Date edinburghshire() {
		return new Date();
	}

	void contrapuntal() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void oily() {
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void opportunist(String[] args) {
		System.out.println("Hello");
	}

	void tepee() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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

	void eltaza() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date whiteboy() {
		return new Date();
	}

	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}

}
