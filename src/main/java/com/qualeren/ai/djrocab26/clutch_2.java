/*
 * Holds unrelated helpers with no fields, so the methods share no state and need no call order:
 * greeting printers, clock-comparison checks, a current-time getter, methods that always throw,
 * and an empty loop.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class clutch_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }

    public static void oily(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Always ends by throwing a RuntimeException whose cause is the checked Exception, so
        // callers need no throws clause.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void contrapuntal() {
        // Each later branch reads the clock again, so the middle message prints only when that
        // reading falls in the same millisecond as t.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date opportunist() {
        // Each call builds a new Date holding the moment of the call.
        return new Date();
    }

    void uprisen() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void whiteboy() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void punningly() {
        for (int i = 0; i < 10; i++) {}
    }
}
