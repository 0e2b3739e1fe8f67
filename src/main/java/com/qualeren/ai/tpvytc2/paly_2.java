/*
 * Holds stateless members with no shared fields. Three static methods print Hello, two instance
 * methods always throw an unchecked exception, two run empty ten-pass loops and one returns a new
 * current Date. Two print whether the clock went back, stood still or moved on between reads.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class paly_2 {

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
	}

	Date whiteboy() {
		return new Date();
	}

	void tepee() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
	}

	void eltaza() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void opportunist(String[] args) {
		System.out.println("Hello");
	}

	void oily() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void contrapuntal() {
		// Each condition calls the clock again, so the less-than and equality tests use two
		// separate readings rather than one.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void uprisen() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void benzoate() {
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

}
