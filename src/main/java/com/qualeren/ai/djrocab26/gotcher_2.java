/*
 * Helpers with no fields: three static greeting printers, two current-time getters, four methods
 * that always throw, and one empty loop, with no shared state.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class gotcher_2 {
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    Date benzoate() {
        // Returns a new Date set to the call time.
        return new Date();
    }

    void eltaza() {
        // Throws a RuntimeException wrapping an Exception with the message Failed, so it never
        // returns normally.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date contrapuntal() {
        return new Date();
    }

    void oily() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void punningly() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void uprisen() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void whiteboy() {
        for (int i = 0; i < 10; i++) {}
    }
}
