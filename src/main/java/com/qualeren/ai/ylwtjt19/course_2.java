/*
 * Bundles field-free routines: three static greeting printers, two methods returning a new Date,
 * one clock comparison that prints one of three messages, one method that always throws unchecked,
 * and three empty ten-pass loops.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class course_2 {
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    Date contrapuntal() {
        Date date = new Date();

        return date;
    }
    Date oily() {
        Date date = new Date();

        return date;
    }
    void opportunist() {
        long start = System.currentTimeMillis();
        // The first message prints only if the system clock is set back between readings; the
        // equality test below takes a fresh reading rather than reusing this one.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void tepee() {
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
    void uprisen() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void whiteboy() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
