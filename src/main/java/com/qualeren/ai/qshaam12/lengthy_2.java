/*
 * Stateless helpers that return the current time as a Date, throw a wrapped exception, print how
 * the clock moved between reads, or loop with no body. The class holds no fields, so results never
 * depend on call order.
 */
package com.qualeren.ai.qshaam12;

public class lengthy_2 {

    public lengthy_2() {
    }

    java.util.Date benzoate() {
        // Fresh Date per call, stamped with the moment of construction.
        return new java.util.Date();
    }
    java.util.Date contrapuntal() {
        return new java.util.Date();
    }
    java.util.Date edinburghshire() {
        return new java.util.Date();
    }
    void punningly() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Every call throws; the cause is the checked Exception carrying Failed.
            throw new RuntimeException(ex);
        }
    }
    void tepee() {
        // Up to three readings are taken: start, one for the less-than test, and one more only if
        // that test fails.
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
    void eltaza() {
        // Ten empty iterations with no effect.
        for (int i = 0; i < 10; i++) {}
    }
    void oily() {
        for (int i = 0; i < 10; i++) {}
    }
    void opportunist() {
        for (int i = 0; i < 10; i++) {}
    }
}
