/*
 * Checks the system clock, builds Date values and throws wrapped exceptions, with no fields and no
 * shared state between methods. Each clock check takes a start reading and prints exactly one of
 * three messages, depending on later readings. Each wrapping method throws a checked Exception and
 * rethrows it inside a RuntimeException, so none of them returns normally. The date methods each
 * return a new Date for the moment of the call.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class tepee_2 {
    /**
     * Report on clock irregularities.
     */
    void reportClockOne() {
        // Each comparison reads the clock afresh rather than reusing one value, so the branch
        // depends on two separate readings taken after start.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the second reading equals start, as when both reads fall in the same
            // millisecond, for example start 1000 and a reading of 1000.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
     * Nice wrapper around an exception.
     */
    void failWrappedOne()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught Exception becomes the cause, so its message Failed stays visible through
            // getCause on the RuntimeException that escapes.
            throw new RuntimeException(e);
        }
    }

    /**
     * Nice wrapper around an exception.
     */
    void failWrappedTwo()  {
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
    Date currentDate() {
        // Returns a new Date on each call rather than a shared one.
        return new Date();
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Nice wrapper around an exception.
     */
    void failWrappedThree()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    void spinOne() {
        for (int i = 0; i < 10; i += 1) {

        }
    }
    void spinTwo() {
        for (int i = 0; i < 10; i += 1) {

        }
    }
}
