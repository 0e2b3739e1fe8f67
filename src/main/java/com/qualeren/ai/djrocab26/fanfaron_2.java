/*
 * Helpers with no fields: three static greeting printers, one method that always throws, one
 * clock-comparison check, two current-time getters, and three empty loops, none depending on
 * another.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class fanfaron_2 {
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    void oily() {
        // Always fails with a RuntimeException whose cause is the Failed Exception.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void opportunist() {
        // Each comparison reads the clock afresh and compares it with this baseline.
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

    Date uprisen() {
        return new Date();
    }

    void eltaza() {
        // Counts i from 0 to 9 with an empty body.
        for (int i = 0; i < 10; i++) {}
    }

    void contrapuntal() {
        for (int i = 0; i < 10; i++) {}
    }

    void whiteboy() {
        for (int i = 0; i < 10; i++) {}
    }
}
