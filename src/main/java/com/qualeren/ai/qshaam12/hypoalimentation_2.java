/*
 * Stateless helpers: a static greeting, clock-direction reports, methods returning the current
 * time as a Date, two methods that always throw, and empty loops. No fields exist, so nothing
 * carries between calls and order does not matter.
 */
package com.qualeren.ai.qshaam12;

public class hypoalimentation_2 {

    public hypoalimentation_2() {
    }

    /**
     * Ignores args and prints Hello followed by a line separator.
     */
    public static void benzoate(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void eltaza() {
        long start = java.lang.System.currentTimeMillis();
        // A reading lower than start happens only if the wall clock was set back between the two
        // calls.
        if(java.lang.System.currentTimeMillis() < start ) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            // Reached when the third reading still equals start; with start 2000 and a third
            // reading of 2001, control goes on to the final branch instead.
            java.lang.System.out.println("Time stood still!");    
        }           
        else {       
            java.lang.System.out.println("Ok, time still moving forward");
        }
       }
    java.util.Date contrapuntal() {
        // The Date holds the current time in milliseconds since the epoch at construction.
        return new java.util.Date();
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
        return new java.util.Date();
    }
    void tepee() {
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
    void uprisen() {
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
    void whiteboy() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Callers must expect a RuntimeException on every call; the cause is the checked
            // Exception with message Failed.
            throw new RuntimeException(ex);
        }
    }
    void edinburghshire() {
        for (int i = 0; i < 10; i++) {}
    }
    void oily() {
        for (int i = 0; i < 10; i++) {}
    }
}
