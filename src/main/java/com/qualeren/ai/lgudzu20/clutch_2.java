/*
 * Holds unrelated helpers with no fields, so no state passes between calls and they can run in any
 * order. They print a greeting, compare the clock with itself, fail through a wrapped exception,
 * or return the current time.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class clutch_2 {
    /**
     * Never reads args, so null or an empty array gives the same output.
     */
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    void eltaza() {
        // Each comparison reads the clock again: with start 1000, a read of 1000 skips the first
        // test and a second read of 1001 reaches the final branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void contrapuntal() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void opportunist() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrows as unchecked with the original as cause, so no throws clause is needed; the
            // method never returns normally.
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
        // A new Date per call, holding the moment of the call.
        return new Date();
    }
    Date whiteboy() {
        return new Date();
    }
    void benzoate() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
