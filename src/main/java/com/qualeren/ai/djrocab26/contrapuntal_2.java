/*
 * Holds helpers with no fields: two static greeting printers, two methods returning the current
 * time as a new Date, three clock-comparison checks, one method that always throws, and two empty
 * loops. None calls another, so call order never matters.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class contrapuntal_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }

    public static void oily(String[] args) {
        System.out.println("Hello");
    }

    Date benzoate() {
        return new Date();
    }

    void contrapuntal() {
        // Always throws an unchecked wrapper around a checked Exception carrying the message
        // Failed.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void opportunist() {
        // Baseline reading; the checks below read the clock again, and the backward branch can
        // fire only if the system clock is adjusted between reads.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date punningly() {
        return new Date();
    }

    void tepee() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void edinburghshire() {
        // Iterates i from 0 to 9 with an empty body and returns nothing.
        for (int i = 0; i < 10; i++) {}
    }

    void whiteboy() {
        for (int i = 0; i < 10; i++) {}
    }
}
