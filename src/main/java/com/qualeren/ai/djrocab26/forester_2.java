/*
 * Helpers with no fields: four static greeting printers, three current-time getters, a
 * clock-comparison check, a method that always throws, and an empty loop, with no state shared
 * between them.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class forester_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }

    Date benzoate() {
        // Each call returns a new Date fixed at the moment of the call.
        return new Date();
    }

    void contrapuntal() {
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

    void tepee() {
        // Throws unchecked, so no throws clause is needed; it never returns normally.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date whiteboy() {
        return new Date();
    }

    void edinburghshire() {
        for (int i = 0; i < 10; i++) {}
    }
}
