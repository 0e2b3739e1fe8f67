/*
 * Three instance methods check clock direction: each saves the current millisecond, reads the
 * clock again in each test and prints one of three messages. Two other instance methods always
 * throw an unchecked exception, two return a new current Date, and three static methods print
 * Hello. There are no fields, so call order does not matter.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class tontru_2 {

	public static void contrapuntal(String[] args) {
		System.out.println("Hello");
	}

	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}

	void eltaza() {
		// Only a system clock set back between reads makes the first test true.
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

	void benzoate() {
		// Same three-way check as eltaza.
		long currentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date tepee() {
		return new Date();
	}

	void oily() {
		// The checked Exception is caught straight away and passed as the cause of the thrown
		// RuntimeException.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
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

	Date uprisen() {
		return new Date();
	}

}
