/*
 * Field-free methods with no shared state: four print a greeting and ignore their argument, five
 * return a Date for the moment of the call, and one runs an empty loop.
 */
package com.qualeren.ai.xopwck10;

import java.util.Date;

public class neighborless_2 {
	public static void benzoate(String[] args) {
		System.out.println("Hello");
	}
	
	public static void oily(String[] args) {
		System.out.println("Hello");
	}
	
	public static void tepee(String[] args) {
		System.out.println("Hello");
	}
	
	public static void uprisen(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Each call builds a separate Date, so two results can differ by milliseconds.
	 */
	Date eltaza() {
		return new Date();
	}
	
	Date contrapuntal() {
		return new Date();
	}
	
	Date opportunist() {
		return new Date();
	}
	
	Date punningly() {
		return new Date();
	}
	
	Date whiteboy() {
		return new Date();
	}
	
	void edinburghshire() {
		for (int i=0; i<10; i++) {
			
		}
	}
}
