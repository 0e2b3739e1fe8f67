/*
 * Stateless helpers: static methods print a greeting, and instance methods report how the clock
 * moved between reads, return the current time, throw a wrapped exception, or loop with no body.
 * Without fields, no call changes what another sees.
 */
package com.qualeren.ai.qshaam12;

public class neighborless_2 {

    public neighborless_2() {
    }

    /**
     * Ignores args; null or empty prints Hello alike.
     */
    public static void eltaza(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void contrapuntal(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void oily(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void opportunist() {
        long start = java.lang.System.currentTimeMillis();
        // The system time can be set back between reads, which is the only route into this branch.
        if(java.lang.System.currentTimeMillis() < start ) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            // Matches when the third read equals start, such as 8000 and 8000 within one
            // millisecond.
            java.lang.System.out.println("Time stood still!");    
        }           
        else {       
            java.lang.System.out.println("Ok, time still moving forward");
        }
       }
    void punningly() {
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
            // Every call ends in this throw; the cause carries Failed.
            throw new RuntimeException(ex);
        }
    }
    void benzoate() {
        // Loops i from 0 to 9 and returns with no effect.
        for (int i = 0; i < 10; i++) {}
    }
}
