/*
 * Prints Hello from static methods, returns new Date objects and runs clock checks that print one
 * of three lines. The class has no fields, so nothing is shared between calls and any order works.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class wheelbox_2 {
    public static void tepee(String[] args) {
        // Prints Hello whatever args holds, including null, since args is not read.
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
        // Builds a new Date per call, so returned objects are never shared between callers.
        return new Date();
    }

    void reportClockOne() {
        // Each test below takes its own reading. A reading under start means the wall clock went
        // back; an equal one means the reads fell in the same millisecond; otherwise the last line
        // prints.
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
