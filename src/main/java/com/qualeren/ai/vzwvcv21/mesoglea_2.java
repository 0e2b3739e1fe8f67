/*
 * Holds stateless helpers with no shared fields. Two static methods print a greeting, three
 * methods always end in an unchecked exception, four return the current time, and one compares
 * successive clock readings.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class mesoglea_2 {
	
	/**
	 * The parameter has main's shape, but under this name the JVM never starts here, and the array
	 * is ignored.
	 */
	public static void eltaza(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void whiteboy(String args[])
	{
		System.out.println("Hello");
	}
	
	void benzoate() {
		try {
			// Wrapping the checked Exception lets the method skip a throws clause; every call ends
			// in a RuntimeException whose cause says "Failed".
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date contrapuntal() {
		return new Date();
	}

	void edinburghshire() {
		try {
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

	Date punningly() {
		return new Date();
	}

	void tepee() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void uprisen() {
		long now = System.currentTimeMillis();// Set before call
		// With now = 1000, a read of 999 prints the first message; otherwise a further read
		// decides, so 1000 gives "stood still" and 1001 gives "moving forward".
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
}
