/*
 * Holds stateless helpers: three static methods print a greeting, two methods always end in a
 * RuntimeException, one compares clock readings, one returns a Date and three loop ten times with
 * empty bodies.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class orexis_2 {
	
	/**
	 * The argument array is not read, so any input gives the same output.
	 */
	public static void benzoate(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void tepee(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void whiteboy(String args[])
	{
		System.out.println("Hello");
	}
	
	void eltaza() {
		try {
			// The checked exception is caught right away, so every call ends in a RuntimeException
			// whose cause says "Failed".
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void punningly() {
		long now = System.currentTimeMillis();// Set before call
		// For now = 200, a read of 199 means the clock went back; 200 then 200 means stood still;
		// 200 then 201 means forward.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date uprisen() {
		return new Date();
	}

	void edinburghshire() {
		// Counts i from 0 to 9 with an empty statement as body; nothing else happens.
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void oily() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void opportunist() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
