/*
 * Stateless helpers where static methods print a greeting and instance methods mostly throw a
 * wrapped exception; one reports the clock's direction, one returns the current time and one loops
 * with no body. With no fields, calls are independent.
 */
package com.qualeren.ai.qshaam12;

public class mismanagement_2 {

    public mismanagement_2() {
    }

    /**
     * Ignores args and prints Hello on its own line.
     */
    public static void benzoate(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void whiteboy(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void eltaza() {
        long start = java.lang.System.currentTimeMillis();
        // Each test reads the clock again instead of reusing one value, so up to three readings
        // are compared.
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
    void edinburghshire() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Every call fails here; the checked Exception with message Failed becomes the cause.
            throw new RuntimeException(ex);
        }
    }
    void oily() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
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
    java.util.Date punningly() {
        // New Date stamped when built.
        return new java.util.Date();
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
    void uprisen() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
    void contrapuntal() {
        for (int i = 0; i < 10; i++) {}
    }
}
