/*
 * Prints Hello from static methods, runs clock checks that print one of three messages, returns
 * new Date objects and throws a RuntimeException wrapping a checked one. The class keeps no
 * fields, so its methods share nothing and can be called in any order. The clock checks all follow
 * the same pattern: take one reading, then compare fresh readings against it.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class tontru_2 {
    public static void oily(String[] args) {
        // Prints Hello; args is ignored, so null or an empty array behaves the same.
        System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Report on clock irregularities.
     */
    void reportClockOne() {
        // Take start as 1000. A next reading of 999 prints the first message. A reading of 1000 on
        // the second test prints the second. Readings of 1001 fall to the final branch.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Nice wrapper around an exception.
     */
    void failWrappedOne()  {
        try {
            // Throwing and catching at once, then rethrowing unchecked, lets the method declare no
            // throws clause; callers only ever see a RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Report on clock irregularities.
     */
    void reportClockTwo() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDate() {
        // Builds a Date for the current millisecond; each call yields its own object.
        return new Date();
    }

    /**
     * Report on clock irregularities.
     */
    void reportClockThree() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Report on clock irregularities.
     */
    void reportClockFour() {
        // Follows the same three-way check as the other report methods, with its own start
        // reading.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinOne() {
        for (int i = 0; i < 10; i += 1) {

        }
    }
}
