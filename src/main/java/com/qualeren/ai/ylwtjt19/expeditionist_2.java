/*
 * Provides independent routines with no fields: one static method prints Hello, two return a new
 * Date, three always throw a RuntimeException wrapping a checked one, two compare clock readings
 * and print one message, and two run empty loops.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class expeditionist_2 {
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        Date date = new Date();

        return date;
    }
    void contrapuntal() {
        try {
            // Because the catch below grabs this at once, the checked type never escapes; callers
            // see only the unchecked wrapper.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void edinburghshire() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void opportunist() {
        long start = System.currentTimeMillis();
        // Exactly one of the three messages prints per call; this first one needs the wall clock
        // to go back after start is read.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void punningly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void tepee() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
    void eltaza() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void uprisen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
