/*
 * Groups stateless members that share no fields, so they can be called in any order. Five static
 * methods print Hello without reading their array. Two instance methods always end in an unchecked
 * exception, one runs an empty ten-pass loop, and two return a new Date.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class neighborless_2 {

	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}

	public static void oily(String[] args) {
		System.out.println("Hello");
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
	}

	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}

	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void tepee() {
		for (int i = 0; i < 10; i++) {
		}
	}

	Date edinburghshire() {
		return new Date();
	}

	void eltaza() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date opportunist() {
		return new Date();
	}

}
