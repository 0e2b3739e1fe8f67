/*
 * Prints Hello from static methods, checks the clock, throws wrapped exceptions and returns new
 * Date values. With no fields, the methods share no state, need no set call order and can be
 * repeated freely. Each clock check prints exactly one line, and each wrapping method always ends
 * by throwing a RuntimeException.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class whiteboy_2 {
    public static void tepee(String[] args) {
        // Prints Hello; args is not read, so any array or null gives the same output.
        System.out.println("Hello");
    }

    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDate() {
        // Returns a separate Date for the moment of the call.
        return new Date();
    }

    void reportClockOne() {
        // Take start as 300. A reading of 299 prints the first line. A second reading of 300
        // prints the second. Readings of 301 reach the last.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWrappedOne()  {
        try {
            // The Exception is caught immediately and becomes the cause of a RuntimeException, so
            // getCause still yields its message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    void failWrappedTwo()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWrappedThree()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDateThree() {
        return new Date();
    }
}
