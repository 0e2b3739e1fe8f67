/*
 * Provides field-free methods with no shared state: four print a fixed greeting without reading
 * their argument array, while the rest compare clock readings, return Date snapshots, always throw
 * or run an empty loop.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class mesoglea_2 {
	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}
	
	public static void eltaza(String[] args) {
		System.out.println("Hello");
	}
	
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	public static void whiteboy(String[] args) {
		System.out.println("Hello");
	}
	
	void contrapuntal() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	/**
	 * Each call returns a new Date fixed at the moment of the call.
	 */
	Date edinburghshire() {
		return new Date();
	}
	
	void oily() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date opportunist() {
		return new Date();
	}
	
	void punningly() {
		long milli = System.currentTimeMillis();

		if (System.currentTimeMillis() < milli) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == milli) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void uprisen() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
