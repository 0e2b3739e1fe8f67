/*
 * Holds stateless helpers without fields: two static greeting printers, two clock comparisons,
 * three methods that always throw unchecked, and three that return the current Date.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class psyche_2 {
	
	/**
	 * Static and independent of any instance; the argument array is not used.
	 */
	public static void benzoate(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void eltaza(String args[])
	{
		System.out.println("Hello");
	}
	
	void contrapuntal() {
		long now = System.currentTimeMillis();// Set before call
		// With now = 3000, a read of 3000 then 3000 prints "Time stood still!", while 3000 then
		// 3001 prints the last message.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void edinburghshire() {
		try {
			// The try always throws, so control always passes to the catch and ends in a
			// RuntimeException.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date oily() {
		// A new Date per call, holding the time of the call.
		return new Date();
	}

	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date punningly() {
		return new Date();
	}

	Date tepee() {
		return new Date();
	}

	void uprisen() {
		// Rethrown unchecked with the original as cause, so the message "Failed" survives.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void whiteboy() {
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
}
