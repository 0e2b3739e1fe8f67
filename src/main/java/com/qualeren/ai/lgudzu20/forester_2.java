/*
 * Four static greeters that ignore their arguments sit beside three methods returning the current
 * time, two clock comparisons, and one method that always throws unchecked; no fields are shared.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class forester_2 {
    public static void contrapuntal(String[] args) {
        // Null or empty args print the same line.
        System.out.println("Hello");
    }
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        return new Date();
    }
    void eltaza() {
        // Each test reads the clock anew, so the equality test compares against a value taken
        // after the first test.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void edinburghshire() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date tepee() {
        return new Date();
    }
    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps as unchecked so no throws clause is needed; the call never completes normally.
            throw new RuntimeException(e);
        }
    }
    Date whiteboy() {
        return new Date();
    }
}
