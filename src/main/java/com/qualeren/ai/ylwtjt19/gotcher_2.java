/*
 * Groups independent routines without state: three static greeting printers, two clock comparisons
 * that print one of three messages, two methods returning a new Date, two that always throw a
 * RuntimeException, and one empty loop.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class gotcher_2 {
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }
    void eltaza() {
        long start = System.currentTimeMillis();
        // With start 4000 and a first test reading of 4000, a second reading of 4000 prints the
        // stood-still message while 4001 prints the forward one.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void contrapuntal() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date oily() {
        Date date = new Date();

        return date;
    }
    void punningly() {
        try {
            // Never returns normally; wrapping lets the checked Exception pass without a throws
            // clause.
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
    void tepee() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
