/*
 * Gathers routines without shared state: one static method prints Hello, five instance methods
 * always throw a RuntimeException wrapping a checked Exception, two compare clock readings and
 * print one message, and two return a new Date.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class dago_2 {
    /**
     * The args array is never read, so null or an empty array behaves the same.
     */
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void eltaza() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void contrapuntal() {
        // Up to three clock reads happen, start and then one per test, yet exactly one message
        // prints even though the readings may differ.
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
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date opportunist() {
        // A new Date per call, holding the time at construction; callers get separate objects.
        Date date = new Date();

        return date;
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
    void tepee() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
}
