/*
 * A plain helper with no fields: its clock checks compare a stored reading against fresh ones, its
 * failure methods always end in an unchecked exception, and its loops run ten empty passes.
 */
package com.qualeren.ai.agsalo14;

import java.util.Date;

public class HelperFive {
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

			// The checked exception is caught at once and rethrown wrapped, so callers need no
			// throws clause and find the "Failed" exception as the cause.
			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	Date currentDate1(){

		// Each call builds a new Date fixed at the moment of the call.
		return new Date();

	}

	Date currentDate2(){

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

	void throwFailure2(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	void throwFailure3(){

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
