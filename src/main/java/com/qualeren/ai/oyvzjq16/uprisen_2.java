/*
 * Stateless helpers that share nothing and never call one another. Two return a newly built Date
 * for the moment of the call, three compare successive System.currentTimeMillis readings and print
 * one of three messages, three always fail by rethrowing a checked Exception inside a
 * RuntimeException, and two static methods print a greeting.
 */
package com.qualeren.ai.oyvzjq16;

import java.util.Date;

public class uprisen_2 {

    /**
     * Each call creates a new Date, so a caller may change the result without touching any other
     * caller's copy.
     */
    Date benzoate() {
        return new Date();
    }

    Date whiteboy() {
        return new Date();
    }

    void eltaza() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers receive a RuntimeException whose getCause() is the Exception with message
            // "Failed".
            throw new RuntimeException(e);
        }
    }

    void contrapuntal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void edinburghshire() {
        long start = System.currentTimeMillis();

        // The wall clock can step backwards when the system time is reset, and that is the only
        // way this first test can hold.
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
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }
}
