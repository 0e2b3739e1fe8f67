/*
 * Four static "Hello" printers sit beside instance helpers for the current date, clock comparison,
 * a wrapped failure and two ten-pass empty loops, with no fields shared between them.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class HelperThree {
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	public static void printHello3(String args[]){

		System.out.println("Hello");

	}

	public static void printHello4(String args[]){

		System.out.println("Hello");

	}

	void throwFailure(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			// Wrapping in RuntimeException lets this method throw without declaring a checked
			// exception.
			throw new RuntimeException(e);

		}

	}

	void checkClock1(){

		long initialTime = System.currentTimeMillis();
		// With initialTime 500, later reads of 500 and 500 print the standstill line, while 500
		// then 502 prints the forward line.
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

	void emptyLoop1(){


		for (int i = 0; i < 10; i++) {


		}


	}

	void emptyLoop2(){


		for (int i = 0; i < 10; i++) {


		}


	}
}
