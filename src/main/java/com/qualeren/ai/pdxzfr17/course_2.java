package com.qualeren.ai.pdxzfr17;

import java.util.Date;

/**
 * Five static methods print "Hello" and ignore args; three instance methods compare clock reads.
 */
public class course_2 {

    /**
     * The args array is unused, so null or empty input prints the same line.
     */
    public static void edinburghshire(String args[]) {

        System.out.println("Hello");

    }

    Date eltaza() {

        // A new Date per call holds the call time.
        return new Date();

    }

    void contrapuntal() {

        // Baseline read; each test below reads the clock again.
        long millis = System.currentTimeMillis();
        //Set System Time back to force this condition
        if(System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        }

        //If CPU cycles, sometimes clocks have same time
        else if(System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        }

        else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void opportunist(String args[]) {

        System.out.println("Hello");

    }

    void oily() {

        long millis = System.currentTimeMillis();
        //Set System Time back to force this condition
        if(System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        }

        //If CPU cycles, sometimes clocks have same time
        else if(System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        }

        else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void benzoate() {

        // Ten passes with an empty body; nothing changes.
        for (int x = 0; x < 10; x++) {
        }

    }

    public static void punningly(String args[]) {

        System.out.println("Hello");

    }

    void whiteboy() {

        long millis = System.currentTimeMillis();
        //Set System Time back to force this condition
        if(System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        }

        //If CPU cycles, sometimes clocks have same time
        else if(System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        }

        else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void uprisen() {

        for (int x = 0; x < 10; x++) {
        }

    }

    public static void tepee(String args[]) {

        System.out.println("Hello");

    }

}
