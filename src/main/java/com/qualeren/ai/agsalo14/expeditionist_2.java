/*
 * Provides standalone methods with no fields. Most run a ten-step empty loop, two return a new
 * Date, two print a greeting, and one prints how the clock moved across repeated reads.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class expeditionist_2 {

	Date eltaza() {
		return new Date();
	}

	void oily() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date whiteboy() {
		return new Date();
	}

	public static void opportunist(String[] args) {
		System.out.println("Hello");
		
	}

	void tepee() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void punningly(String[] args) {
		System.out.println("Hello");
		
	}

	void edinburghshire() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void uprisen() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void benzoate() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void contrapuntal() {
		// Start 3000, recheck 3000 and recheck 3000 selects the middle branch; any later tick
		// before the second recheck selects the last.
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
