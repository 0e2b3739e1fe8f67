/*
 * Holds stateless members with no shared fields. Three run empty ten-pass loops, three always
 * throw a RuntimeException wrapping a checked Exception, two return a new current Date, and two
 * static methods print Hello.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class strapping_2 {

	void uprisen() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void eltaza() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void tepee() {
		// Callers get an unchecked exception here, so they need no throws clause.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date benzoate() {
		return new Date();
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void edinburghshire(String[] args) {
		System.out.println("Hello");
	}

	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void whiteboy() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date oily() {
		return new Date();
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
	}

}
