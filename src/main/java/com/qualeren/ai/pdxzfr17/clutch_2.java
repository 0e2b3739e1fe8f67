package com.qualeren.ai.pdxzfr17;

import java.util.Date;

/**
 * Has four clock checks, two Date methods, two always-throwing methods, one static print method
 * and an empty loop.
 */
public class clutch_2 {

    /**
     * The args array is never read, so null or empty input prints the same line.
     */
    public static void uprisen(String args[]) {

        System.out.println("Hello");

    }

    Date benzoate() {

        // Each call builds a new Date for the call time.
        return new Date();

    }

    void eltaza() {

        // Baseline reading; both comparisons below read the clock again.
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

    void contrapuntal() {

        Exception failure = new Exception("Failed");
        // Always throws; callers get a RuntimeException whose cause is the checked "Failed"
        // Exception.
        throw new RuntimeException(failure);

    }

    Date oily() {

        return new Date();

    }

    void opportunist() {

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

        Exception failure = new Exception("Failed");
        // Throws on every call, so punningly never returns normally.
        throw new RuntimeException(failure);

    }

    void tepee() {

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

    void edinburghshire() {

        // Ten empty iterations with no side effect.
        for (int x = 0; x < 10; x++) {
        }

    }

}
