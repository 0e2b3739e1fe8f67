/*
 * Independent helpers with no fields and no calls between them, so any one can run alone and in
 * any order. Two return a new Date for the current instant, three sample the wall clock and print
 * which way it seemed to move, one always ends in an unchecked exception, and two static ones
 * print a fixed greeting.
 */
package com.qualeren.ai.oyvzjq16;

import java.util.Date;

public class tontru_2 {

    Date benzoate() {
        return new Date();
    }

    Date contrapuntal() {
        return new Date();
    }

    void edinburghshire() {
        long start = System.currentTimeMillis();

        // Each test takes a fresh clock reading. With start = 1000, a reading of 1000 here and
        // then 1001 at the next test skips the first two branches and prints the forward message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void opportunist() {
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
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the checked Exception as the cause while letting the method throw
            // without declaring it.
            throw new RuntimeException(e);
        }
    }

    void eltaza() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void oily() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }
}
