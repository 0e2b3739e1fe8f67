/*
 * Provides stateless helpers with no fields and no imports. Three static methods print a greeting,
 * three always throw a RuntimeException wrapping a checked exception, two compare successive clock
 * readings, and two loop ten times with empty bodies; none call each other.
 */
package com.qualeren.ai.vzwvcv21;

public class railing_2 {
	
	/**
	 * Matches main's parameter shape under another name, so it runs only when called directly;
	 * args is ignored.
	 */
	public static void benzoate(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void uprisen(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void whiteboy(String args[])
	{
		System.out.println("Hello");
	}
	
	void contrapuntal() {
		try {
			// The try block always throws, so the method never returns normally and callers always
			// get an unchecked exception with cause "Failed".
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

	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void punningly() {
		long now = System.currentTimeMillis();// Set before call
		// The first branch is possible only when the wall clock is set back between reads; a tie
		// within one millisecond gives the middle message.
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

	void eltaza() {
		// i goes from 0 to 9 over an empty statement, so the method only spends ten iterations.
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void oily() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
