/*
 * Stateless helpers: one prints a greeting, four print which way the system clock moved between
 * reads, two always end by throwing an unchecked exception, and the rest run loops with no body.
 * There are no fields, so methods share no state and any call order gives the same behaviour.
 */
package com.qualeren.ai.qshaam12;

public class horsefeathers_2 {

    public horsefeathers_2() {
    }

    /**
     * Static and ignores args, so it can be called without an instance and with a null array.
     */
    public static void punningly(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void contrapuntal() {
        long start = java.lang.System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set back between reads;
        // that is how this first branch can run.
        if(java.lang.System.currentTimeMillis() < start ) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            // Reached only when the third clock reading still equals start, e.g. both 5000 because
            // all reads fell within one millisecond.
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
            // The original Exception is kept as the cause, so a stack trace shows the message
            // Failed beneath the RuntimeException.
            throw new RuntimeException(ex);
        }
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
            throw new RuntimeException(ex);
        }
    }
    void benzoate() {
        // Runs ten empty iterations, i from 0 to 9, and returns with no output.
        for (int i = 0; i < 10; i++) {}
    }
    void eltaza() {
        for (int i = 0; i < 10; i++) {}
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }
}
