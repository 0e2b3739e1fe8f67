/*
 * Helpers with no fields and no shared state: a static greeting printer, three current-time
 * getters, three methods that compare clock readings and report the direction of time, two methods
 * that always throw, and an empty loop, so any call order gives the same kind of result.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class foundrous_2 {
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }

    Date benzoate() {
        return new Date();
    }

    void eltaza() {
        // Baseline for the checks: a reading below it means the wall clock was set back, an equal
        // reading means the same millisecond, and a greater one means time moved on.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date contrapuntal() {
        return new Date();
    }

    void edinburghshire() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date oily() {
        return new Date();
    }

    void punningly() {
        // Always fails, because the checked Exception becomes the cause of an unchecked one.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void tepee() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void whiteboy() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }
}
