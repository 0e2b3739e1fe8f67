/*
 * Holds stateless members with no shared fields. Three instance methods compare clock readings and
 * print how time moved, three always throw an unchecked exception, and two run empty ten-pass
 * loops. One returns a new current Date, and one static method prints Hello without reading its
 * array.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class puriform_2 {

	public static void oily(String[] args) {
		System.out.println("Hello");
	}

	void contrapuntal() {
		// This value is read once, and the two tests below each take their own later reading to
		// compare against it.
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
		for (int i = 0; i < 10; i++) {
		}
	}

	Date benzoate() {
		return new Date();
	}

	void punningly() {
		// Every call throws, passing a checked Exception with the message Failed as the cause of a
		// RuntimeException.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void eltaza() {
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

	void tepee() {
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

	void opportunist() {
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
