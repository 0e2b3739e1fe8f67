/*
 * Two static greeters, three methods returning the current time, one method that always throws
 * unchecked, and two clock comparisons; there are no fields, so no state is shared between calls.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class fanfaron_2 {
    public static void edinburghshire(String[] args) {
        // Args are never read.
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        // Fresh Date per call, so callers may change it without affecting later calls.
        return new Date();
    }
    Date eltaza() {
        return new Date();
    }
    Date contrapuntal() {
        return new Date();
    }
    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers get a RuntimeException whose cause is the caught Exception.
            throw new RuntimeException(e);
        }
    }
    void opportunist() {
        // With start 4000 and a first read 4001, the first test fails and the second read, at
        // least 4001 unless the clock is reset, selects the forward message.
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
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
