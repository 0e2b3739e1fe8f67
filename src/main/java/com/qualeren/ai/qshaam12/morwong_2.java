/*
 * Stateless helpers: static methods print a greeting, and instance methods throw a wrapped
 * exception, report how the clock moved between reads, or loop with no body. No fields exist, so
 * methods share nothing and may run in any order.
 */
package com.qualeren.ai.qshaam12;

public class morwong_2 {

    public morwong_2() {
    }

    /**
     * Ignores args; a null array still prints Hello.
     */
    public static void contrapuntal(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void benzoate() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Wrapping lets the method throw a checked cause without declaring it; every call
            // fails with Failed as that cause.
            throw new RuntimeException(ex);
        }
    }
    void eltaza() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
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
    void oily() {
        long start = java.lang.System.currentTimeMillis();
        // A later reading below start needs the wall clock to be set back between reads.
        if(java.lang.System.currentTimeMillis() < start ) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            java.lang.System.out.println("Time stood still!");    
        }           
        else {       
            java.lang.System.out.println("Ok, time still moving forward");
        }
       }
    void tepee() {
        long start = java.lang.System.currentTimeMillis();
        if(java.lang.System.currentTimeMillis() < start ) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            // Reached when the third read equals start, e.g. 3000 and 3000.
            java.lang.System.out.println("Time stood still!");    
        }           
        else {       
            java.lang.System.out.println("Ok, time still moving forward");
        }
       }
    void punningly() {
        // Ten empty iterations; no effect.
        for (int i = 0; i < 10; i++) {}
    }
    void uprisen() {
        for (int i = 0; i < 10; i++) {}
    }
    void whiteboy() {
        for (int i = 0; i < 10; i++) {}
    }
}
