/*
 * Provides stateless helpers: one static greeting printer, one method that always throws
 * unchecked, two Date factories, one clock comparison and five empty ten-step loops.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class punningly_2 {
	
	/**
	 * Prints one line; args may be null since it is never read.
	 */
	public static void benzoate(String args[])
	{
		System.out.println("Hello");
	}
	
	void edinburghshire() {
		try {
			// Every call ends in a RuntimeException wrapping the "Failed" exception.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date oily() {
		return new Date();
	}

	Date opportunist() {
		return new Date();
	}

	void uprisen() {
		long now = System.currentTimeMillis();// Set before call
		// Backward wall-clock moves are the only way into the first branch.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void eltaza() {
		// i runs 0..9 over an empty statement; no result or state is produced.
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void contrapuntal() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void punningly() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void tepee() {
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
