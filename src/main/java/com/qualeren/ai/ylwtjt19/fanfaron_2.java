/*
 * Bundles field-free routines: two static greeting printers, two clock comparisons that print one
 * of three messages, four methods returning a new Date, one that always throws unchecked, and one
 * empty ten-pass loop.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class fanfaron_2 {
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void eltaza() {
        long start = System.currentTimeMillis();
        // Compares a new reading, not a saved one, so the equality test below may see a later time
        // than this test did.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date contrapuntal() {
        Date date = new Date();

        return date;
    }
    Date edinburghshire() {
        Date date = new Date();

        return date;
    }
    Date tepee() {
        Date date = new Date();

        return date;
    }
    void uprisen() {
        try {
            // No path returns normally; the caller always receives a RuntimeException carrying
            // this exception as its cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
