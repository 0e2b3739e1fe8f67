package com.qualeren.ai.pdxzfr17;

import java.util.Date;

/**
 * None of its methods throw; the static methods only print "Hello".
 */
public class benzoate_2 {

    Date eltaza() {

        // Each call creates a new Date for the current moment.
        return new Date();

    }

    void edinburghshire() {

        // Baseline read; both tests below take their own new readings.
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

    Date uprisen() {

        return new Date();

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

    void oily() {

        // Empty loop, ten passes, no effect.
        for (int x = 0; x < 10; x++) {
        }

    }

    /**
     * The static benzoate and the instance benzoate of other classes do not clash; here only the
     * static form exists.
     */
    public static void benzoate(String args[]) {

        // Args are never read, so any array or null gives the same output.
        System.out.println("Hello");

    }

    public static void contrapuntal(String args[]) {

        System.out.println("Hello");

    }

    public static void opportunist(String args[]) {

        System.out.println("Hello");

    }

    public static void tepee(String args[]) {

        System.out.println("Hello");

    }

}
