/*
 * Holds field-free routines callable in any order: two static greeting printers, two methods that
 * always throw a RuntimeException, two clock comparisons that each print one of three messages,
 * two that return a new Date, and two empty loops.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class edinburghshire_2 {
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }
    public static void tepee(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void edinburghshire() {
        // start is read once and both tests below call the clock again, so readings of 2000, 2000
        // and 2000 skip the first test and print the stood-still message.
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
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date punningly() {
        // A fresh Date each call, so a caller changing it does not affect other callers.
        Date date = new Date();

        return date;
    }
    void uprisen() {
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
    void contrapuntal() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
