/*
 * Provides stateless helpers: a static greeting printer, three methods that always throw
 * unchecked, a clock comparison, two Date factories and three ten-step loops with empty bodies.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class morwong_2 {
	
	public static void tepee(String args[])
	{
		System.out.println("Hello");
	}
	
	void benzoate() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void eltaza() {
		long now = System.currentTimeMillis();// Set before call
		// The branch is chosen by comparing now with a fresh clock read; backward wall-clock
		// changes can make the first case true.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date uprisen() {
		return new Date();
	}

	Date whiteboy() {
		return new Date();
	}

	void edinburghshire() {
		// The empty statement makes the loop just count i from 0 to 9, leaving no state behind.
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void oily() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void punningly() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
