/*
 * Collects stateless helpers: four static greeters that never read their arguments, clock
 * comparisons, methods returning the current time, and one that always fails with an unchecked
 * exception. Without fields, no call affects another.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class contrapuntal_2 {
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    void contrapuntal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method throw without declaring a checked exception; the cause
            // keeps the message Failed.
            throw new RuntimeException(e);
        }
    }
    Date edinburghshire() {
        return new Date();
    }
    void opportunist() {
        // The later reads can differ: start 500, then reads 500 and 501 print the forward-moving
        // message, while a read below start occurs only if the wall clock is set back.
        long start = System.currentTimeMillis();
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
    Date whiteboy() {
        return new Date();
    }
    void oily() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
