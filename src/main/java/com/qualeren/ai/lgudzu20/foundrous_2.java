/*
 * Fieldless helpers: one static greeter, three methods comparing later clock reads with an initial
 * one, two that always fail with a wrapped exception, and one returning the current time. Each
 * method stands alone; nothing they do is visible to the others except through console output.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class foundrous_2 {
    public static void punningly(String[] args) {
        // Ignores args.
        System.out.println("Hello");
    }
    void benzoate() {
        // Start 6000 with reads 6000 and 6000 prints the stood-still line; reads 6000 then 6002
        // print the forward line, since the second read decides.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void eltaza() {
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
            // The thrown RuntimeException carries the original Exception as cause, preserving the
            // message Failed.
            throw new RuntimeException(e);
        }
    }
    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    Date tepee() {
        // A new Date each call.
        return new Date();
    }
    void contrapuntal() {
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
