/*
 * A class with no fields whose helpers are independent: a static greeting printer, two
 * clock-comparison checks, a current-time getter, two methods that always throw, and four empty
 * loops. No method reads shared state.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class dago_2 {
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Throws a RuntimeException whose cause carries the message Failed, so callers see an
        // unchecked failure.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void contrapuntal() {
        // Reads the clock once as a baseline; the else-if takes a new reading, so a tick between
        // the two later reads can skip the equality branch.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    Date uprisen() {
        return new Date();
    }

    void whiteboy() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void eltaza() {
        for (int i = 0; i < 10; i++) {}
    }

    void edinburghshire() {
        for (int i = 0; i < 10; i++) {}
    }

    void punningly() {
        for (int i = 0; i < 10; i++) {}
    }

    void tepee() {
        for (int i = 0; i < 10; i++) {}
    }
}
