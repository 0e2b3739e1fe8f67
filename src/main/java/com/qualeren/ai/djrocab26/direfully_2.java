/*
 * Helpers with no fields that share no state: two static greeting printers, four methods that
 * compare clock readings and print which way time moved, a current-time getter, two methods that
 * always throw, and one empty loop. Since none reads or writes anything but the clock and standard
 * output, they can be called in any order.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class direfully_2 {
    /**
     * Prints Hello; args is never read, so null is accepted.
     */
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Example: if t is 1000 and the next read is 1001, neither of the first two branches
        // matches and the forward message prints.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void eltaza() {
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
        // Always throws, and the wrapped cause keeps the Failed message.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void oily() {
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

    void uprisen() {
        for (int i = 0; i < 10; i++) {}
    }
}
