/*
 * Holds stateless members with no shared fields. Four return a new Date for the current moment,
 * two run empty loops, and two report whether the clock went back, held or advanced between reads.
 * One static method prints Hello, and one instance method always throws an unchecked exception.
 */
package com.qualeren.ai.tpvytc2;

import java.util.Date;

public class railing_2 {

	void contrapuntal() {
		// The loop body is empty, so calling this changes no state.
		for (int i = 0; i < 10; i++) {
		}
	}

	Date oily() {
		return new Date();
	}

	Date opportunist() {
		return new Date();
	}

	void whiteboy() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void edinburghshire() {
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
		return new Date();
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
	}

	Date uprisen() {
		return new Date();
	}

	void tepee() {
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

}
