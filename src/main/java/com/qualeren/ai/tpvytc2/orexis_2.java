/*
 * Three instance methods report clock direction: each saves the current millisecond, compares it
 * with later reads and prints one of three messages. Four static methods print Hello without
 * reading their array. The rest always throw, return a new current Date, or run an empty loop. No
 * fields are shared, so call order does not matter.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class orexis_2 {

	void edinburghshire() {
		// The first branch runs only if the system clock is set back between reads, and the
		// equality branch runs when a later read lands in the same millisecond.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}

	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}

	void whiteboy() {
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date punningly() {
		return new Date();
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
	}

	void oily() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void tepee() {
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}

}
