/*
 * Stateless helpers that print to standard output, report how the clock moved between reads, hand
 * back the current time as a new Date, throw a wrapped exception, or loop with no body. With no
 * fields, calls are independent of each other.
 */
package com.qualeren.ai.qshaam12;

public class hydroxylase_2 {

    public hydroxylase_2() {
    }

    public static void edinburghshire(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void benzoate() {
        // start is the baseline; the tests below read the clock again rather than reuse one second
        // reading.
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
    void eltaza() {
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
    java.util.Date oily() {
        // Each call builds a new Date, so callers may change the returned object without affecting
        // later calls.
        return new java.util.Date();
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
            // Every call ends here with an unchecked exception whose cause has the message Failed.
            throw new RuntimeException(ex);
        }
    }
    java.util.Date whiteboy() {
        return new java.util.Date();
    }
    void contrapuntal() {
        for (int i = 0; i < 10; i++) {}
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }
    void uprisen() {
        for (int i = 0; i < 10; i++) {}
    }
}
