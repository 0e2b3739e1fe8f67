/*
 * Collects stateless helpers: two static greeting printers, three methods returning a fresh Date,
 * three that always fail with a RuntimeException wrapping a checked one, and two that compare
 * clock readings.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class raffinose_2 {
	
	/**
	 * The argument array is ignored and the same line is printed every time.
	 */
	public static void oily(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void punningly(String args[])
	{
		System.out.println("Hello");
	}
	
	Date benzoate() {
		// Each call allocates a new Date set to the moment of the call.
		return new Date();
	}

	void eltaza() {
		try {
			// The thrown Exception is caught at once; the RuntimeException that leaves carries it
			// as cause.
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

	Date opportunist() {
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
		// Example: now = 400; reads of 400 then 400 give "Time stood still!", 400 then 402 give
		// the last message.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void whiteboy() {
		// The same three-way check; the clock is read up to three times in all.
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
}
