/*
 * Supplies stateless helpers: four static methods that print a greeting, three that return a fresh
 * Date, two that compare clock readings and one ten-step empty loop.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class oily_2 {
	
	/**
	 * The name differs from main, so this static method runs only when called directly; args is
	 * ignored.
	 */
	public static void eltaza(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void edinburghshire(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void punningly(String args[])
	{
		System.out.println("Hello");
	}
	
	public static void whiteboy(String args[])
	{
		System.out.println("Hello");
	}
	
	Date benzoate() {
		return new Date();
	}

	void contrapuntal() {
		long now = System.currentTimeMillis();// Set before call
		// The first branch is taken only if the wall clock moved backward between the two reads.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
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

	Date tepee() {
		// Returns a new Date for the instant of the call.
		return new Date();
	}

	Date uprisen() {
		return new Date();
	}

	void opportunist() {
		// The body is a lone semicolon, so the ten passes change nothing.
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
