/*
 * Field-free methods with no shared state: one prints a greeting, three return the current time,
 * four always throw a wrapped exception, and two loop with an empty body.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class orexis_2 {
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	Date benzoate() {
		return new Date();
	}
	
	void contrapuntal() {
		// Every call ends in a RuntimeException whose cause is this Exception.
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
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
	
	void opportunist() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date uprisen() {
		return new Date();
	}
	
	void whiteboy() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	void eltaza() {
		for (int i=0; i<10; i++) {
			
		}
	}
	void punningly() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
