/*
 * Prints Hello from static entry points, compares two readings of the system clock, and hands out
 * new Date objects. No fields exist, so every method stands alone, shares no state and needs no
 * order of calls. The clock checks print exactly one of three messages per call, chosen by how
 * later readings relate to the first.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class strapping_2 {
    public static void oily(String[] args) {
        // Prints Hello and a line break; args is not read, so any array or null works.
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Report on clock irregularities.
     */
    void reportClockOne() {
        long start = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, so a reading below start can occur if the
        // clock is set back between the two reads.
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
        // Every call returns a new Date set to the current millisecond, so changing one returned
        // Date does not affect another.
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
}
