/*
 * Standalone helpers with no fields: two static printers, failure methods that wrap a checked
 * exception, clock checks, and one empty ten-step loop. None calls another, so each can be run
 * alone and in any order.
 */
package com.qualeren.ai.agsalo14;

public class HelperSix {
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	/**
	 * Never returns normally; the thrown RuntimeException wraps the "Failed" exception, so its
	 * message and stack trace survive as the cause.
	 */
	void throwFailure1(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void throwFailure2(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void checkClock1(){

		long initialTime = System.currentTimeMillis();
		// System.currentTimeMillis is wall-clock time, so a clock adjustment between reads can
		// make this first branch true.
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

	void throwFailure3(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void checkClock3(){

		long initialTime = System.currentTimeMillis();
		if( System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	void checkClock4(){

		long initialTime = System.currentTimeMillis();
		if( System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	void emptyLoop(){


		// The counter runs 0 through 9 and the body is empty, so nothing observable happens.
		for (int i = 0; i < 10; i++) {


		}


	}
}
