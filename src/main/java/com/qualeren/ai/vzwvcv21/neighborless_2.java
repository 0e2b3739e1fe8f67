/*
 * Gathers instance helpers with no fields and no static members. Four methods return a new Date
 * for the current moment, four compare successive clock readings and print which case held, and
 * two run ten-step loops with empty bodies.
 */
package com.qualeren.ai.vzwvcv21;

import java.util.Date;

public class neighborless_2 {
	
	/**
	 * A fresh Date is allocated per call, so changing the returned object cannot affect later
	 * calls.
	 */
	Date benzoate() {
		return new Date();
	}

	void contrapuntal() {
		long now = System.currentTimeMillis();// Set before call
		// Example: now = 5000; a read of 5000 skips the first branch, then a read of 5000 prints
		// "Time stood still!" while 5002 prints the last message.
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

	Date oily() {
		return new Date();
	}

	void opportunist() {
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void punningly() {
		long now = System.currentTimeMillis();// Set before call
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

	void whiteboy() {
		// The same three-way comparison: backward, unchanged or forward clock, judged by up to two
		// reads after now.
		long now = System.currentTimeMillis();// Set before call
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void eltaza() {
		// The loop counts i from 0 to 9 and its body is an empty statement, so the method only
		// returns.
		for (int i = 0; i < 10; i++) {
			;
		}
	}

	void tepee() {
		for (int i = 0; i < 10; i++) {
			;
		}
	}
	
}
