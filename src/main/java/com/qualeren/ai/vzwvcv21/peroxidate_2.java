/*
 * Supplies stateless helpers: three static greeting printers, one method that always throws an
 * unchecked exception, five that return a new Date and one that compares clock readings.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class peroxidate_2 {
	
	/**
	 * The array is never read, so null is as good as any input.
	 */
	public static void benzoate(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void oily(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void punningly(String args[])
	{
		System.out.println("Hello");
	}
	
	void eltaza() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The caught exception becomes the cause, so getCause() gives the "Failed" exception.
			throw new RuntimeException(e);
		}
	}

	Date contrapuntal() {
		return new Date();
	}

	void edinburghshire() {
		long now = System.currentTimeMillis();// Set before call
		// Branch order matters: "less than" is tested before equality, each with its own fresh
		// read.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date opportunist() {
		return new Date();
	}

	Date tepee() {
		return new Date();
	}

	Date uprisen() {
		return new Date();
	}

	Date whiteboy() {
		return new Date();
	}
	
}
