/*
 * Collects routines sharing no state: one static greeting printer, three methods that always throw
 * a RuntimeException wrapping a checked one, three returning a new Date, one clock comparison
 * printing one of three messages, and two empty loops.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class horsefeathers_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        try {
            // The handler below catches this immediately, so every call ends with the unchecked
            // wrapper whose cause has the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date contrapuntal() {
        Date date = new Date();

        return date;
    }
    Date oily() {
        Date date = new Date();

        return date;
    }
    void punningly() {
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
        Date date = new Date();

        return date;
    }
    void whiteboy() {
        long start = System.currentTimeMillis();
        // Each test reads the clock anew, so exactly one message prints per call.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void edinburghshire() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
