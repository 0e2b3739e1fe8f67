/*
 * Provides stateless helpers with no shared fields. One static method prints a greeting, four
 * always throw a RuntimeException wrapping a checked one, three compare clock readings, one
 * returns a fresh Date and one runs an empty ten-step loop.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class opportunist_2 {

	/**
	 * Prints one line and ignores args, whether null, empty or filled.
	 */
	public static void uprisen(String args[])
	{
		System.out.println("Hello");
	}
	
	void benzoate() {
		try {
			// The try block always throws, so the catch always runs and the method never returns
			// normally.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void eltaza() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void contrapuntal() {
		long now = System.currentTimeMillis();// Set before call
		// now is read first; every later read is compared with it, so the message depends on how
		// many milliseconds passed between reads.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void edinburghshire() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void oily() {
		long now = System.currentTimeMillis();// Set before call
		// Up to two further reads: one for the "less than" test and, only if that fails, one for
		// the equality test.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void opportunist() {
		try {
			// Wrapping turns the checked Exception into an unchecked one; callers get a
			// RuntimeException with cause message "Failed".
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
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

	Date whiteboy() {
		// Each call returns its own new Date set to the current time.
		return new Date();
	}

	void punningly() {
		// Iterates i = 0..9 with an empty body and leaves no state behind.
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
