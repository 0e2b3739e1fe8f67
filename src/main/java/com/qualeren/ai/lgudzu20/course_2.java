/*
 * Stateless helpers with no fields: one static greeter, methods that fail through a wrapped
 * exception, clock self-comparisons, and methods returning the current time as a new Date.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class course_2 {
    public static void oily(String[] args) {
        // Output is the same whatever args holds, including null.
        System.out.println("Hello");
    }
    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Caller receives a RuntimeException carrying the original Exception as its cause; no
            // path returns normally.
            throw new RuntimeException(e);
        }
    }
    void eltaza() {
        // start and both comparisons read the clock separately, so the middle test uses a newer
        // value than the first.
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
            throw new RuntimeException(e);
        }
    }
    Date opportunist() {
        return new Date();
    }
    Date punningly() {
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
    Date uprisen() {
        return new Date();
    }
    void contrapuntal() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void whiteboy() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
