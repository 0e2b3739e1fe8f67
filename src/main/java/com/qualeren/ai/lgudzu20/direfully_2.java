/*
 * Three static greeters ignore their arguments, two methods return the current time, one compares
 * clock reads, and two fail through a wrapped exception; no fields link them.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class direfully_2 {
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        // Every call yields a separate Date object fixed at the moment of the call.
        return new Date();
    }
    void eltaza() {
        // The start value and the two later reads are separate calls, so the branch chosen depends
        // on how far the clock moved between them.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void contrapuntal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Converts the checked exception to unchecked so the signature needs no throws clause.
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
    Date opportunist() {
        return new Date();
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void tepee() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
