/*
 * An Android activity that sets its layout when created and otherwise carries self-contained
 * helpers for printing, clock checks, dates, wrapped failures and empty loops, none touching the
 * screen or each other.
 */
package com.qualeren.ai.agsalo14;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Xxzlub1Activity extends Activity {
	public static void printHello(String args[]){

		System.out.println("Hello");

	}

	void checkClock(){

		long initialTime = System.currentTimeMillis();
		// Three separate clock reads decide the branch: one stored, one for this test and one for
		// the equality test below.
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

	void emptyLoop1(){


		for (int i = 0; i < 10; i++) {


		}


	}

	Date currentDate1(){

		return new Date();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout id comes from the app's generated R class in the com.qualeren.art.ai package.
		setContentView(R.layout.visual_com_qualeren_ai_agsalo14_activity_xxzlub1);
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

	void emptyLoop2(){


		for (int i = 0; i < 10; i++) {


		}


	}

	Date currentDate2(){

		return new Date();

	}

	void emptyLoop3(){


		for (int i = 0; i < 10; i++) {


		}


	}
}
