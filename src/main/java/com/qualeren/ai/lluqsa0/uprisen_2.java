/*
 * Compares clock readings, returns new Date objects and throws a wrapped exception, using no
 * fields and so sharing no state between methods. Each report method takes a start time and prints
 * exactly one of three lines from the readings after it. Calls may come in any order and any
 * number of times.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class uprisen_2 {
    void reportClockOne() {
        // The two tests each read the clock again. With start 500 and readings of 501, both tests
        // fail and the last message prints.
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
        // Each call creates a fresh Date for the current time, so callers may change it without
        // touching other results.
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

    void failWrappedOne()  {
        try {
            // The checked Exception is always caught at once and rethrown as the cause of a
            // RuntimeException, so the method never returns.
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

    void spinThree() {
        for (int i = 0; i < 10; i += 1) {

        }
    }

    void spinFour() {
        for (int i = 0; i < 10; i += 1) {

        }
    }
}
