/*
 * Holds stateless members with no shared fields. Two static methods print Hello and two instance
 * methods always throw an unchecked exception. One prints which way the clock moved between reads,
 * three return a new current Date, and two run empty loops.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class oily_2 {

	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}

	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}

	void benzoate() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void edinburghshire() {
		// The later tests read the clock again, so each one compares this saved value with a fresh
		// reading.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date oily() {
		return new Date();
	}

	void eltaza() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date punningly() {
		return new Date();
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date tepee() {
		return new Date();
	}

	void opportunist() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
