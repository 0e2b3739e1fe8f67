/*
 * Stateless helpers: static methods print a greeting, and instance methods throw a wrapped
 * exception, report the clock's direction, return the current time as a Date, or loop with no
 * body. Nothing is stored between calls.
 */
package com.qualeren.ai.qshaam12;

public class lubrication_2 {

    public lubrication_2() {
    }

    /**
     * Static and ignores args; prints Hello on its own line.
     */
    public static void eltaza(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void uprisen(String[] args) {
        java.lang.System.out.println("Hello");
    }

    void benzoate() {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Turns the checked Exception into a RuntimeException, so every call fails with Failed
            // as the cause.
            throw new RuntimeException(ex);
        }
    }
    void contrapuntal() {
        long start = java.lang.System.currentTimeMillis();
        // Later readings, such as start 7000 with both following reads at 7002, fall through both
        // tests to the last branch.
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
        // Returns a new Date for the current moment, never a shared instance.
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
    java.util.Date whiteboy() {
        return new java.util.Date();
    }
    void oily() {
        for (int i = 0; i < 10; i++) {}
    }
}
