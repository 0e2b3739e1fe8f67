/*
 * An Android screen that shows its own layout when created. Its other methods are standalone
 * helpers that read the clock, print fixed text, throw a wrapped exception or run a bare loop, and
 * no member calls another or shares state.
 */
package com.qualeren.ai.agsalo14;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Goajpc2Activity extends Activity {
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	Date currentDate1(){

		return new Date();

	}

	void checkClock1(){

		long initialTime = System.currentTimeMillis();
		// The clock is read again for this test and again for the next one. With initialTime 1000,
		// a read of 1000 here fails this test, and a fresh read of 1001 below prints the forward
		// message.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visual_com_qualeren_ai_agsalo14_activity_goajpc2);
	}

	Date currentDate3(){

		return new Date();

	}

	void throwFailure(){

		try{

			throw new Exception("Failed");

		} catch (Exception e) {

			throw new RuntimeException(e);

		}

	}

	Date currentDate4(){

		return new Date();

	}

	void emptyLoop(){


		for (int i = 0; i < 10; i++) {


		}


	}
}
