/*
 * Holds unrelated routines without fields: four static methods print Hello and ignore their
 * argument, four instance methods always end in a RuntimeException wrapping a checked Exception,
 * and two run a ten-step loop with an empty body.
 */
package com.qualeren.ai.ylwtjt19;

public class contrapuntal_2 {
    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }
    void eltaza() {
        try {
            // Caught at once by the handler below and rethrown unchecked, so callers need no
            // throws clause but never get a normal return.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same always-throwing wrapper as eltaza.
     */
    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void opportunist() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void tepee() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void benzoate() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void contrapuntal() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
