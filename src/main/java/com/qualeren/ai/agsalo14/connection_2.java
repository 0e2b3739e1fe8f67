/*
 * Gathers independent methods without shared state. Most of them always throw a RuntimeException
 * wrapping a checked Exception, two return a new Date for the current moment, two spin a ten-pass
 * empty loop, and one prints how the clock moved across repeated reads.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class connection_2 {

	void edinburghshire() {
		// Rethrowing wrapped lets the method leave out a throws clause while still ending every
		// call with an exception.
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	Date opportunist() {
		return new Date();
	}

	void tepee() {
		// Each condition makes its own clock call, so a tick between the two rechecks sends
		// control to the final branch even if the first recheck matched.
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

	void eltaza() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	void whiteboy() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void oily() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void benzoate() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void uprisen() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	Date punningly() {
		return new Date();
	}

	void contrapuntal() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

}
