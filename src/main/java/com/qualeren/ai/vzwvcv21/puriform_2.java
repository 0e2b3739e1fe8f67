/*
 * Holds stateless helpers with no fields and no imports. Two static methods print a greeting, four
 * compare successive clock readings, two always throw a RuntimeException, and two run ten-step
 * loops with empty bodies. The members never call one another, so no call order matters.
 */
package com.qualeren.ai.vzwvcv21;

public class puriform_2 {
	
	/**
	 * The array argument is ignored, so any value, including null, prints the same line.
	 */
	public static void punningly(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void tepee(String args[])
	{
		System.out.println("Hello");
	}
	
	void benzoate() {
		long now = System.currentTimeMillis();// Set before call
		// Example: now = 7000; if the next read gives 6999 the clock went back, else a further
		// read of 7000 means stood still and 7003 means forward.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void eltaza() {
		long now = System.currentTimeMillis();// Set before call
		// Repeats the same check; each comparison reads the clock afresh rather than reusing one
		// value.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void contrapuntal() {
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void edinburghshire() {
		try {
			// Catching the checked exception and rethrowing it unchecked keeps the signature free
			// of throws, but every call fails.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void opportunist() {
		// Only the equality branch needs both extra reads; the first branch is decided by the
		// first.
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void uprisen() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void oily() {
		// The loop counts i from 0 to 9 and the body is empty, so nothing changes.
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
