/*
 * Stateless helpers that print a greeting, compare clock readings, turn a checked exception into
 * an unchecked one, return the current time or run an empty loop. No fields exist, so no method
 * relies on another having run first.
 */
package com.qualeren.ai.qshaam12;

public class hoofed_2 {

    public hoofed_2() {
    }

    /**
     * Prints Hello on its own line; args is never read, so a null array works too.
     */
    public static void benzoate(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void oily(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void uprisen(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void eltaza() {
        // Each condition below takes a new reading, so the equality test sees a later value than
        // the less-than test: with start 1000 and readings 1000 then 1001, neither test holds and
        // the last branch prints.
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
    void edinburghshire() {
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
    void tepee() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Rethrowing as unchecked removes the need for a throws clause; every call ends with a
            // RuntimeException whose cause holds the message Failed.
            throw new RuntimeException(ex);
        }
    }
    java.util.Date whiteboy() {
        return new java.util.Date();
    }
    void contrapuntal() {
        // Counts i from 0 to 9 with an empty body, leaving no output or state.
        for (int i = 0; i < 10; i++) {}
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {}
    }
}
