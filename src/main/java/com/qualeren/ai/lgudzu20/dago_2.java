/*
 * Methods here keep no state and take no input besides an ignored static argument array. Three
 * wrap a thrown Exception in a RuntimeException, two compare the clock with a saved start, and one
 * returns the current time.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class dago_2 {
    public static void contrapuntal(String[] args) {
        // Prints Hello without touching args.
        System.out.println("Hello");
    }
    void eltaza() {
        // Because the wall clock may be adjusted backwards, the first branch is reachable;
        // otherwise equality or the forward message depends on whether the millisecond ticked
        // between reads.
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
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Unchecked rethrow means callers need no try block, yet every call ends in this
            // exception.
            throw new RuntimeException(e);
        }
    }
    Date oily() {
        return new Date();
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
    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void whiteboy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void benzoate() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
