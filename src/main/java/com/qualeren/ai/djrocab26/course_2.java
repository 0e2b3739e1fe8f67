/*
 * Helpers with no fields: three static greeting printers, two current-time getters, four methods
 * that always throw, and one clock-comparison check, each independent of the others.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class course_2 {
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }

    public static void oily(String[] args) {
        System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Never returns normally, because the checked Exception is caught at once and rethrown as
        // the cause of a RuntimeException.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date eltaza() {
        return new Date();
    }

    void contrapuntal() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date opportunist() {
        return new Date();
    }

    void tepee() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void uprisen() {
        // Compares this reading with later ones; usually the clock has moved on and the last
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

    void whiteboy() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
