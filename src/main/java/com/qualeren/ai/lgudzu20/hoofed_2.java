/*
 * Two static greeters ignore their arguments; the rest compare clock reads, return the current
 * time, or fail with a wrapped exception. With no fields, calls share nothing.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class hoofed_2 {
    public static void eltaza(String[] args) {
        // args is never read.
        System.out.println("Hello");
    }
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    void benzoate() {
        // Example: start 7000, first read 7000 is not less, second read 7001 differs, so the
        // forward message prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date contrapuntal() {
        // Allocates a new Date each call.
        return new Date();
    }
    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught Exception becomes the cause of the RuntimeException, and the method never
            // returns normally.
            throw new RuntimeException(e);
        }
    }
    Date opportunist() {
        return new Date();
    }
    Date tepee() {
        return new Date();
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
    void punningly() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
