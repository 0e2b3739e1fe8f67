/*
 * Two static greeters, four methods returning the current time, two that always throw a wrapped
 * exception, and one clock comparison; nothing is shared.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class lanromex_2 {
    public static void contrapuntal(String[] args) {
        // Prints the same line for any args, null included.
        System.out.println("Hello");
    }
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        return new Date();
    }
    void eltaza() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers receive a RuntimeException whose cause holds the message Failed.
            throw new RuntimeException(e);
        }
    }
    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void punningly() {
        // With start 8000 and both reads 8000, the stood-still line prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date tepee() {
        // A new Date per call.
        return new Date();
    }
    Date uprisen() {
        return new Date();
    }
    Date whiteboy() {
        return new Date();
    }
    void edinburghshire() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
