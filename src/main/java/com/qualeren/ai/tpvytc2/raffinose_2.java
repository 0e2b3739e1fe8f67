/*
 * Four instance methods always fail: each creates a checked Exception, catches it and rethrows it
 * wrapped in a RuntimeException. Two static methods print Hello, two report clock direction
 * between reads, and two return a new current Date. There are no fields, so none depends on
 * another.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class raffinose_2 {

	public static void tepee(String[] args) {
		System.out.println("Hello");
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void oily() {
		// The backwards branch is reached only if the system clock is set back after this read.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date benzoate() {
		// A new Date is built on each call, holding the current millisecond.
		return new Date();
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

	void uprisen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void edinburghshire() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date punningly() {
		return new Date();
	}

	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
