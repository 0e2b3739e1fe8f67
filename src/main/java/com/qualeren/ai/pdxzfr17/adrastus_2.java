/*
 * Helpers with no shared state. One returns a new Date for the present, two print whether later
 * System.currentTimeMillis readings were below, equal to or above a start reading, one always
 * throws an unchecked exception wrapping a checked one, and three static methods print a greeting.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class adrastus_2 {

    Date benzoate() {
        return new Date();
    }

    void eltaza() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void oily() {
        long start = System.currentTimeMillis();

        // Example: with start = 700, a reading of 700 passes this test; if the next reading is
        // 701, the else branch prints the forward message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void tepee() {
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
        for (int i = 0; i < 10; i++) {
        }
    }

    void uprisen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void whiteboy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }
}
