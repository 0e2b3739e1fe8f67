/*
 * Helpers with no state: static printers write "Hello" to standard output, while instance methods
 * create the current Date, compare successive clock readings, throw a wrapped "Failed" exception
 * or run three identical ten-step empty loops.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class HelperTwo {
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	Date currentDate(){

		// Every call allocates a separate Date, so callers get distinct objects even when the
		// times match.
		return new Date();

	}

	void checkClock1(){

		long initialTime = System.currentTimeMillis();
		if( System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}

	}

	void throwFailure1(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void checkClock2(){

		long initialTime = System.currentTimeMillis();
		// A reading earlier than initialTime is possible only if the wall clock is set back
		// between reads.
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

	void emptyLoop1(){


		for (int i = 0; i < 10; i++) {


		}


	}

	void emptyLoop2(){


		for (int i = 0; i < 10; i++) {


		}


	}

	void emptyLoop3(){


		for (int i = 0; i < 10; i++) {


		}


	}
}
