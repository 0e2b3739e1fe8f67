/*
 * Collects stateless helpers: two static greeting printers, two Date factories, one clock
 * comparison, one method that always throws unchecked and four empty ten-step loops.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class paly_2 {
	
	/**
	 * Prints one line; args is ignored.
	 */
	public static void benzoate(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void punningly(String args[])
	{
		System.out.println("Hello");
	}
	
	Date eltaza() {
		return new Date();
	}

	Date edinburghshire() {
		return new Date();
	}

	void oily() {
		long now = System.currentTimeMillis();// Set before call
		// The middle message needs a second extra read equal to now, so it shows only within one
		// millisecond.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void tepee() {
		try {
			// Checked Exception wrapped in RuntimeException: callers need no catch clause, yet
			// every call fails.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void contrapuntal() {
		// An empty body repeated ten times, with i from 0 to 9.
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void opportunist() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void uprisen() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void whiteboy() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
