/*
 * Static methods print a fixed greeting and ignore their arguments; instance methods mostly return
 * a fresh Date for the current moment, and one compares the clock against an earlier read. No
 * fields exist, so calls share nothing.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class connection_2 {
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }
    public static void tepee(String[] args) {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        // Each call allocates a new Date, so callers may change it without affecting other calls.
        return new Date();
    }
    Date eltaza() {
        return new Date();
    }
    Date contrapuntal() {
        return new Date();
    }
    Date edinburghshire() {
        return new Date();
    }
    void oily() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date opportunist() {
        return new Date();
    }
    Date whiteboy() {
        return new Date();
    }
}
