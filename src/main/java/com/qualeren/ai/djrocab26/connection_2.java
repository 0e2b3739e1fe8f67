/*
 * Holds members that share no state: one prints a greeting, five always fail, one compares clock
 * readings, and three run empty loops, so none depends on another or on call order.
 */
package com.qualeren.ai.djrocab26;

public class connection_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }

    void contrapuntal() {
        // Wraps the checked Exception so the method throws unchecked and never returns normally.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void edinburghshire() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void punningly() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void tepee() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void uprisen() {
        // t is read once, and each comparison takes a fresh reading, so the outcome depends on how
        // many milliseconds pass between reads.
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

    void benzoate() {
        for (int i = 0; i < 10; i++) {}
    }

    void oily() {
        for (int i = 0; i < 10; i++) {}
    }

    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }
}
