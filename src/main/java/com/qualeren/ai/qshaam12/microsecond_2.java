/*
 * Stateless helpers: static methods print a greeting, and instance methods return the current time
 * as a Date, throw a wrapped exception, or loop with no body.
 */
package com.qualeren.ai.qshaam12;

public class microsecond_2 {

    public microsecond_2() {
    }

    /**
     * Ignores args, including null.
     */
    public static void eltaza(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void uprisen(String[] args) {
        java.lang.System.out.println("Hello");
    }

    java.util.Date contrapuntal() {
        // Returns a new Date stamped when built.
        return new java.util.Date();
    }
    void oily() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Every call throws this; the cause keeps Failed.
            throw new RuntimeException(ex);
        }
    }
    void opportunist() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
    java.util.Date whiteboy() {
        return new java.util.Date();
    }
    void benzoate() {
        // Ten empty iterations with no output.
        for (int i = 0; i < 10; i++) {}
    }
    void tepee() {
        for (int i = 0; i < 10; i++) {}
    }
}
