/*
 * Helpers with no fields: a static greeting printer, three current-time getters, three methods
 * that always throw, a clock-comparison check, and two empty loops, none depending on the others.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class hoofed_2 {
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }

    Date eltaza() {
        return new Date();
    }

    void contrapuntal() {
        // Always throws unchecked, wrapping the checked Failed Exception as its cause.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void edinburghshire() {
        // Later reads are compared with this one; normally they are greater and the forward
        // message prints.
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
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date tepee() {
        return new Date();
    }

    void whiteboy() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }

    void uprisen() {
        for (int i = 0; i < 10; i++) {}
    }
}
