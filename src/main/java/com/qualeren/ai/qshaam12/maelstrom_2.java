/*
 * Stateless helpers that print a greeting, report how the clock moved between reads, return the
 * current time as a Date, or always throw a wrapped exception. No fields exist, so calls do not
 * affect each other.
 */
package com.qualeren.ai.qshaam12;

public class maelstrom_2 {

    public maelstrom_2() {
    }

    /**
     * Ignores args and prints Hello to standard output.
     */
    public static void eltaza(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void benzoate() {
        long start = java.lang.System.currentTimeMillis();
        // The less-than and equality tests each read the clock anew, so they may compare start
        // with two different values.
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
    java.util.Date contrapuntal() {
        // Each call yields a new Date, so the times of separate calls can be compared.
        return new java.util.Date();
    }
    java.util.Date edinburghshire() {
        return new java.util.Date();
    }
    void oily() {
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
    void opportunist() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // The method never returns normally; the cause of the thrown exception holds the
            // message Failed.
            throw new RuntimeException(ex);
        }
    }
    java.util.Date punningly() {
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
    java.util.Date uprisen() {
        return new java.util.Date();
    }
    void whiteboy() {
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
