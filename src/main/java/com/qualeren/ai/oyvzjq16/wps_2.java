/*
 * Independent helpers with no shared state. One builds a new Date for now, four compare successive
 * wall-clock readings with a starting one and print a message, one always throws a
 * RuntimeException around a checked Exception, and one static method prints a greeting.
 */
package com.qualeren.ai.oyvzjq16;

import java.util.Date;

public class wps_2 {

    /**
     * Each call returns its own Date, so changing it with setTime affects no other caller.
     */
    Date edinburghshire() {
        return new Date();
    }

    void oily() {
        long start = System.currentTimeMillis();

        // Example: with start = 5000, a reading of 4999 here prints the time-travel line, while
        // 5000 moves on to the equality test.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void opportunist() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void whiteboy() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void contrapuntal() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void benzoate() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void eltaza() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void punningly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }
}
