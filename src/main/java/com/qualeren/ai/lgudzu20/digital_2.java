/*
 * No fields are declared, so every method works only from the clock or fixed literals. Four
 * methods end by throwing a RuntimeException that wraps a checked Exception, two compare
 * successive clock reads, and the static method prints a greeting; no method returns a value.
 */
package com.qualeren.ai.lgudzu20;

public class digital_2 {
    /**
     * args is unused, so any array or null is accepted.
     */
    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original Exception survives as getCause(), keeping its Failed message for logs.
            throw new RuntimeException(e);
        }
    }
    void edinburghshire() {
        // Example: start 2000, first read 2000, second read 2000 prints the stood-still message;
        // any later second read prints the forward one.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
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
    void opportunist() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void uprisen() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void whiteboy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void eltaza() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void tepee() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
