/*
 * An Android screen whose onCreate shows its own layout. The rest are independent helpers that
 * print, build dates, throw wrapped failures or run five empty ten-pass loops.
 */
package com.qualeren.ai.agsalo14;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Tqiula0Activity extends Activity {
	public static void printHello1(String args[]){

		System.out.println("Hello");

	}

	public static void printHello2(String args[]){

		System.out.println("Hello");

	}

	Date currentDate(){

		return new Date();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires this superclass call and throws if an activity skips it; the layout is
		// set after it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visual_com_qualeren_ai_agsalo14_activity_tqiula0);
	}

	void throwFailure1(){

		try{

			// Always rethrown as unchecked, with "Failed" kept as the cause.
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

	void emptyLoop4(){


		for (int i = 0; i < 10; i++) {


		}


	}

	void emptyLoop5(){


		for (int i = 0; i < 10; i++) {


		}


	}
}
