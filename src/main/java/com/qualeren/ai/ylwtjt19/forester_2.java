/*
 * Collects instance routines with no fields and no required order: two always throw a
 * RuntimeException wrapping a checked Exception, four compare successive clock readings and print
 * one of three messages, three return a new Date, and one runs an empty loop.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class forester_2 {
    void benzoate() {
        try {
            // Thrown and caught within this method, so only the unchecked wrapper reaches callers,
            // and no call ever completes normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void eltaza() {
        // start anchors the comparisons; with start 3000 and a first test reading of 2999 the
        // time-travelling message prints, which needs the clock set back.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void edinburghshire() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void oily() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void opportunist() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void punningly() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date tepee() {
        // Returns a separate Date per call, set to the moment of construction.
        Date date = new Date();

        return date;
    }
    Date uprisen() {
        Date date = new Date();

        return date;
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
    void contrapuntal() {
        // Ten passes, i from 0 to 9, with an empty body, so only time is spent.
        for (int i = 0; i < 10; i++) {
        }
    }
}
