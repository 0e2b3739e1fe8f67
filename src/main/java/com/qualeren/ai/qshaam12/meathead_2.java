/*
 * Stateless helpers that print how the clock moved between reads, throw a wrapped exception,
 * return the current time as a Date, or loop with no body. There are no fields and no static
 * members, so each call needs an instance but leaves nothing behind for other calls.
 */
package com.qualeren.ai.qshaam12;

public class meathead_2 {

    public meathead_2() {
    }

    void eltaza() {
        // start is taken first so the later reads can be compared against it.
        long start = java.lang.System.currentTimeMillis();
        if(java.lang.System.currentTimeMillis() < start ) {
            // Reached only if a later wall-clock reading is below start, which happens when the
            // system time is set back between reads.
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            // Reached when the third read equals start, for example 4000 each because the reads
            // fell within one millisecond.
            java.lang.System.out.println("Time stood still!");    
        }           
        else {       
            java.lang.System.out.println("Ok, time still moving forward");
        }
       }
    void contrapuntal() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Every call throws; the original Exception with message Failed stays as the cause.
            throw new RuntimeException(ex);
        }
    }
    java.util.Date oily() {
        // A new Date per call holds the time of its construction.
        return new java.util.Date();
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
    void punningly() {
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
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
    void whiteboy() {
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
    void benzoate() {
        // Loops i from 0 to 9 with an empty body and returns.
        for (int i = 0; i < 10; i++) {}
    }
    void edinburghshire() {
        for (int i = 0; i < 10; i++) {}
    }
}
