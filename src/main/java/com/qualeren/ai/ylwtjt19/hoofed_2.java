/*
 * Provides field-free routines: three static methods print Hello, two always throw unchecked, one
 * returns a new Date, one compares clock readings and prints a message, and three run ten-pass
 * empty loops.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class hoofed_2 {
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }
    void contrapuntal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void tepee() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date uprisen() {
        // A new Date for each call, stamped at construction.
        Date date = new Date();

        return date;
    }
    void whiteboy() {
        long start = System.currentTimeMillis();
        // Only a backward wall-clock change between readings makes this test true.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void benzoate() {
        // Loops i from 0 to 9 with no body; it changes no state.
        for (int i = 0; i < 10; i++) {
        }
    }
    void eltaza() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
