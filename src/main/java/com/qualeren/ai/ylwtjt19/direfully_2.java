/*
 * Collects standalone routines sharing no state: four static methods print Hello, two return a new
 * Date, two compare clock readings and print one message, one always throws unchecked, and one
 * runs an empty loop.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class direfully_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    public static void tepee(String[] args) {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }
    Date contrapuntal() {
        Date date = new Date();

        return date;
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
    void opportunist() {
        try {
            // Never returns normally; the handler wraps this checked Exception so its message
            // Failed stays reachable through getCause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void punningly() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date uprisen() {
        Date date = new Date();

        return date;
    }
    void benzoate() {
        // Ten empty passes with i from 0 to 9; changing the bound only changes how long it runs.
        for (int i = 0; i < 10; i++) {
        }
    }
}
