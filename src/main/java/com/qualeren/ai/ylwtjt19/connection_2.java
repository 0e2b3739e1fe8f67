/*
 * Collects independent routines with no shared state or call order: static methods that print a
 * greeting, instance methods that always throw an unchecked exception, methods that compare clock
 * readings and print one message, one that returns the current Date, and an empty counting loop.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class connection_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        // Thrown and caught in the same block, so the method never returns normally; callers
        // always receive a RuntimeException whose cause has the message Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void contrapuntal() {
        // Each later comparison reads the clock again; with start 1000, readings of 1000 then 1001
        // skip both tests and print the last message.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void edinburghshire() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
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
    void tepee() {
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
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
