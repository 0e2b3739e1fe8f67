/*
 * Provides field-free routines with no call order: two static greeting printers, four methods that
 * each return a new Date, three that compare successive clock readings and print one of three
 * messages, and one empty ten-pass loop.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class digital_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        Date date = new Date();

        return date;
    }
    void oily() {
        long start = System.currentTimeMillis();
        // Runs only when the second reading is earlier than start, which happens if the wall clock
        // is adjusted backwards.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the fresh reading equals start, e.g. start 5000 and reading 5000; a
            // reading of 5001 falls through to the last message.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void opportunist() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date punningly() {
        Date date = new Date();

        return date;
    }
    Date tepee() {
        Date date = new Date();

        return date;
    }
    Date uprisen() {
        Date date = new Date();

        return date;
    }
    void whiteboy() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void contrapuntal() {
        // Iterates i from 0 to 9 with nothing in the body, so it only spends time.
        for (int i = 0; i < 10; i++) {
        }
    }
}
