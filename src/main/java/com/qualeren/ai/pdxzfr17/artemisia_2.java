package com.qualeren.ai.pdxzfr17;

import java.util.Date;

/**
 * Same four method shapes as the other classes in this package, under a different mix of names.
 */
public class artemisia_2 {

    /**
     * The args array is never read; any input, null included, prints "Hello".
     */
    public static void eltaza(String args[]) {

        System.out.println("Hello");

    }

    public static void contrapuntal(String args[]) {

        System.out.println("Hello");

    }

    void benzoate() {

        Exception failure = new Exception("Failed");
        // Always throws; the RuntimeException carries the checked "Failed" Exception as its cause.
        throw new RuntimeException(failure);

    }

    void edinburghshire() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    Date oily() {

        return new Date();

    }

    void opportunist() {

        // The clock is read once here and again in each test below, so each branch compares
        // against a fresh reading.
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

    void punningly() {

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

    /**
     * Ten empty passes with no side effect.
     */
    void tepee() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void uprisen() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void whiteboy() {

        // Same three-way clock check as opportunist and punningly: earlier, equal, or later than
        // the baseline.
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

}
