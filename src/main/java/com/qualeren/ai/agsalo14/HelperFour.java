/*
 * Holds static methods that print "Hello" and ignore their argument array, plus instance helpers
 * that compare clock readings, build the current date, throw a wrapped failure or loop ten times
 * doing nothing.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class HelperFour {
	/**
	 * It is static, so it needs no instance, and since args is never read, a null array is fine.
	 */
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	public static void printHello3(String args[]){

		System.out.println("Hello");

	}

	void throwFailure1(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void checkClock1(){

		long initialTime = System.currentTimeMillis();
		// Each branch test takes its own reading, so the three printed outcomes depend on up to
		// three separate clock reads.
		if( System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	void throwFailure2(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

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

	Date currentDate(){

		return new Date();

	}

	void throwFailure3(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void emptyLoop(){


		for (int i = 0; i < 10; i++) {


		}


	}
}
