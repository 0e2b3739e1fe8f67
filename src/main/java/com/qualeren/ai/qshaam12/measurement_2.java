/*
 * Stateless helpers where static methods print a greeting and instance methods throw a wrapped
 * exception, report the clock's direction, or return the current time as a Date. With no fields,
 * no call depends on another.
 */
package com.qualeren.ai.qshaam12;

public class measurement_2 {

    public measurement_2() {
    }

    /**
     * Ignores args, so null prints Hello just the same.
     */
    public static void benzoate(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void eltaza(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void oily(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void whiteboy(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void contrapuntal() {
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
        // If both later reads match start, e.g. 9000 each, the middle branch prints; if the third
        // read is later, the last branch prints.
        long start = java.lang.System.currentTimeMillis();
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
    java.util.Date opportunist() {
        // New Date each call, stamped at construction.
        return new java.util.Date();
    }
    void tepee() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Every call ends in this RuntimeException; its cause keeps the message Failed.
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
}
