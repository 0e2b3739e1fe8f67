/*
 * An Android activity that inflates its layout once when it is created. Its other methods either
 * read the clock or build Date objects on request. No fields exist, so each result depends only on
 * when the method runs.
 */
package com.qualeren.ai.djrocab26;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Jhqxwc2Activity extends Activity {

    public static void edinburghshire(String[] args){
        System.out.println("Hello");
    }

    /**
     * Each call allocates a fresh Date set to the current time, so two calls never return the same
     * object, even within one millisecond.
     */
    Date eltaza(){
        Date date = new Date();
        return date;
    }

    void benzoate(){
        long start = System.currentTimeMillis();

        // currentTimeMillis is wall-clock time and can be set back, so this branch can run after a
        // system time change; two equal reads within one millisecond take the next branch.
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date uprisen(){
        Date date = new Date();
        return date;
    }

    Date tepee(){
        Date date = new Date();
        return date;
    }

    void oily(){
        for (int i = 0; i < 10; i++){
        }
    }

    void whiteboy(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date opportunist(){
        Date date = new Date();
        return date;
    }

    Date contrapuntal(){
        Date date = new Date();
        return date;
    }

    Date punningly(){
        Date date = new Date();
        return date;
    }

    protected void onCreate(Bundle savedInstanceState) {
     // super.onCreate must be called, or Android throws when the activity starts; the layout id
     // comes from the R class in com.qualeren.art.ai, not from this class's own package.
     super.onCreate(savedInstanceState);
     setContentView(R.layout.visual_com_qualeren_ai_djrocab26_activity_jhqxwc2);
    }
}
