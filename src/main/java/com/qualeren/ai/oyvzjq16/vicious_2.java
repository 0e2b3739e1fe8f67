/*
 * Helpers that keep no state. Two return a fresh Date for now, one prints whether successive clock
 * readings went back, stayed equal or advanced, one always throws an unchecked exception wrapping
 * a checked one, and three static methods print a greeting.
 */
package com.qualeren.ai.oyvzjq16;

import java.util.Date;

public class vicious_2 {

    Date opportunist() {
        return new Date();
    }

    Date punningly() {
        return new Date();
    }

    void contrapuntal() {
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
        for (int i = 0; i < 10; i++) {
        }
    }

    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void oily() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void whiteboy() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }

    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }
}
