/*
 * Static printing helpers and instance helpers with no shared state. The printers write one
 * "Hello" line each, the date methods return fresh timestamps, and the clock checks report how
 * later readings compare with a first one.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class HelperOne {
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	public static void printHello3(String args[]){

		System.out.println("Hello");

	}

	Date currentDate1(){

		return new Date();

	}

	void throwFailure1(){

		try{

			// Always ends in a RuntimeException whose cause is the checked exception carrying
			// "Failed".
			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void checkClock1(){

		long initialTime = System.currentTimeMillis();
		// A tie reaches the second branch only if that branch's own reading still equals
		// initialTime.
		if( System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	void checkClock2(){

		long initialTime = System.currentTimeMillis();
		if( System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	Date currentDate2(){

		return new Date();

	}

	Date currentDate3(){

		return new Date();

	}

	void throwFailure2(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}
}
