/*
 * Unconnected helpers without fields: one static greeter, three clock self-comparisons, four
 * methods returning the current moment, and one method that always throws an unchecked exception.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class edinburghshire_2 {
    public static void punningly(String[] args) {
        // Prints the same line whatever args is.
        System.out.println("Hello");
    }
    Date benzoate() {
        return new Date();
    }
    void eltaza() {
        // Comparisons use fresh reads; start 3000 with a first read of 2999 prints the
        // time-travelling line without a second read, which needs the wall clock set back.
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
    Date edinburghshire() {
        // New Date each time, so two calls return distinct objects even within one millisecond.
        return new Date();
    }
    void oily() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date opportunist() {
        return new Date();
    }
    Date tepee() {
        return new Date();
    }
    void whiteboy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers see RuntimeException with the Failed Exception as cause; no normal return.
            throw new RuntimeException(e);
        }
    }
    void uprisen() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
