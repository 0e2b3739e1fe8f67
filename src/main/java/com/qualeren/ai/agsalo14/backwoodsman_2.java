/*
 * Groups self-contained methods that share no fields and need no call order. Some print a fixed
 * greeting, some compare the clock with an earlier reading and print which way it moved, some
 * return the current time as a Date, some spin an empty loop, and one always throws.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class backwoodsman_2 {

	public static void opportunist(String[] args) {
		System.out.println("Hello");
		
	}

	void oily() {
		// Takes one clock reading, and each later condition reads the clock again, so fresh reads
		// pick the branch: a start of 1000, a first recheck of 1000 and a second of 1001 gives the
		// third message.
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	void tepee() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
		
	}

	Date benzoate() {
		return new Date();
	}

	void whiteboy() {
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	Date contrapuntal() {
		return new Date();
	}

	void edinburghshire() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void uprisen() {
		try {
			// The checked Exception is caught at once and rethrown wrapped, so the method needs no
			// throws clause and no call ever returns normally.
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void punningly() {
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

}
