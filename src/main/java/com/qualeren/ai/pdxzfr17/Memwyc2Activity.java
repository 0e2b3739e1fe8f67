/*
 * An Android Activity that sets one layout in onCreate and otherwise carries helpers that use no
 * Activity state. Four compare later System.currentTimeMillis readings with a start value and
 * print a message, two return a new Date for the current moment, one always throws an unchecked
 * exception, and three static methods print a greeting. The helpers do not call each other, and
 * none runs during creation.
 */
package com.qualeren.ai.pdxzfr17;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Memwyc2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class call is mandatory in onCreate; if it is missing, the framework fails the
        // launch with SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visual_com_qualeren_ai_pdxzfr17_activity_memwyc2);
    }

    void oily() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void benzoate() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a distinct Date on each call, holding the milliseconds at the time it was built.
     */
    Date contrapuntal() {
        return new Date();
    }

    Date punningly() {
        return new Date();
    }

    void edinburghshire() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void whiteboy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The thrown RuntimeException carries the checked Exception as its cause.
            throw new RuntimeException(e);
        }
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
}
