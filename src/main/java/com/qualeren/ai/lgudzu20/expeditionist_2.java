/*
 * Stateless class: three static greeters ignore arguments, two methods always throw a wrapped
 * exception, one returns the current time, one compares clock reads.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class expeditionist_2 {
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }
    void edinburghshire() {
        try {
            // Catching right away and rethrowing unchecked avoids a throws clause; the cause keeps
            // the message.
            throw new Exception("Failed");
        } catch (Exception e) {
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
    Date tepee() {
        // Returns a new Date for the call instant.
        return new Date();
    }
    void whiteboy() {
        // Which message prints depends on the millisecond each separate read lands in.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {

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
}
