/*
 * Independent helpers with no fields: one static greeting printer, one current-time getter, one
 * clock-comparison check, four methods that always throw, and three empty loops.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class digital_2 {
    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Converts the checked Exception to an unchecked one, so no throws clause is needed; every
        // call fails.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date eltaza() {
        // Returns a new Date for the instant of each call.
        return new Date();
    }

    void edinburghshire() {
        // The middle branch needs the clock unchanged since t, which means both reads fall in the
        // same millisecond.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void punningly() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void uprisen() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void whiteboy() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void contrapuntal() {
        for (int i = 0; i < 10; i++) {}
    }

    void oily() {
        for (int i = 0; i < 10; i++) {}
    }

    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }
}
