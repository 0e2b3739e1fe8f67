/*
 * Stateless helpers where static methods print a greeting, three instance methods always throw an
 * unchecked exception, and the rest return the current time or loop with no body; no fields link
 * them.
 */
package com.qualeren.ai.qshaam12;

public class icteric_2 {

    public icteric_2() {
    }

    /**
     * Ignores args, so a null array prints Hello just the same.
     */
    public static void benzoate(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void eltaza(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void uprisen(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void contrapuntal() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Wrapping keeps Failed in the cause, so no throws clause is needed.
            throw new RuntimeException(ex);
        }
    }
    void edinburghshire() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
    void tepee() {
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
    void oily() {
        for (int i = 0; i < 10; i++) {}
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {}
    }
}
