/*
 * Offers stateless helpers that share nothing. Two static methods print a greeting, three return
 * the current Date, two compare clock readings, one always fails with an unchecked exception, and
 * two loop ten times doing nothing.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class multijet_2 {
	
	/**
	 * Prints the same line whatever array is passed, including null.
	 */
	public static void opportunist(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void uprisen(String args[])
	{
		System.out.println("Hello");
	}
	
	Date benzoate() {
		return new Date();
	}

	Date eltaza() {
		return new Date();
	}

	Date edinburghshire() {
		return new Date();
	}

	void oily() {
		// now is taken before the comparisons, so each later read measures elapsed milliseconds;
		// within one millisecond the middle message appears.
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void tepee() {
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void whiteboy() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The original Exception becomes the cause, so its "Failed" message stays reachable
			// through getCause().
			throw new RuntimeException(e);
		}
	}

	void contrapuntal() {
		// Ten iterations, i from 0 to 9, with an empty body; nothing is returned or changed.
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
