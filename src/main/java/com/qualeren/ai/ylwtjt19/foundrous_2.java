/*
 * Holds field-free routines: one static method prints Hello, two always throw unchecked, six
 * return a new Date, and one compares clock readings and prints one of three messages.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class foundrous_2 {
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date eltaza() {
        // Each call builds its own Date with the current time, so two calls give distinct objects
        // that may hold the same millisecond.
        Date date = new Date();

        return date;
    }
    void contrapuntal() {
        long start = System.currentTimeMillis();
        // The equality check below reads the clock again instead of reusing this reading.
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
    Date opportunist() {
        Date date = new Date();

        return date;
    }
    Date punningly() {
        Date date = new Date();

        return date;
    }
    void tepee() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date uprisen() {
        Date date = new Date();

        return date;
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
}
