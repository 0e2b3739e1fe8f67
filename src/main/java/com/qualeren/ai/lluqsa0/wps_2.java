/*
 * Prints Hello from a static method, returns new Date objects, throws a wrapped exception and
 * compares clock readings. No fields are kept, so the methods share no state and may run in any
 * order. Each clock check prints exactly one of three lines from readings taken after a start
 * value.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class wps_2 {
    public static void opportunist(String[] args) {
        // Prints Hello; args is ignored, so null is accepted.
        System.out.println("Hello");
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDate() {
        // Each call returns a new Date set to the current millisecond.
        return new Date();
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDateTwo() {
        return new Date();
    }

    void failWrappedOne()  {
        try {
            // Rethrowing as the cause of a RuntimeException keeps the checked Exception reachable
            // while callers declare nothing; the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockOne() {
        // Every comparison reads the clock again. With start 700 and readings of 700, the second
        // line prints; readings of 701 fall through to the last.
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
    Date currentDateThree() {
        return new Date();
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
