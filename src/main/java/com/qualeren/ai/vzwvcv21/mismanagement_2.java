/*
 * Collects stateless members that neither call one another nor share fields. Three static methods
 * print a greeting, three return a fresh Date, two compare clock readings, and two always throw an
 * unchecked exception.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class mismanagement_2 {
	
	/**
	 * The argument array is never read, so null or empty input prints the same line.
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
	
	/**
	 * Each call builds a new Date holding the moment of the call, so two calls never share an
	 * object.
	 */
	Date eltaza() {
		return new Date();
	}

	void contrapuntal() {
		long now = System.currentTimeMillis();// Set before call
		// The clock is read up to twice more here; the middle branch needs the second extra read,
		// not the first, to equal now.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date edinburghshire() {
		return new Date();
	}

	void oily() {
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void opportunist() {
		try {
			// The checked exception is caught at once and rethrown as a RuntimeException, so
			// callers see an unchecked failure wrapping "Failed".
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date punningly() {
		return new Date();
	}

	void uprisen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
