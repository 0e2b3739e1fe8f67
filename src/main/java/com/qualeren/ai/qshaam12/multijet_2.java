/*
 * Stateless helpers: static methods print a greeting, and instance methods return the current time
 * as a Date, report the clock's direction between reads, or loop with no body. No fields tie them
 * together.
 */
package com.qualeren.ai.qshaam12;

public class multijet_2 {

    public multijet_2() {
    }

    /**
     * Ignores args and prints Hello.
     */
    public static void edinburghshire(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void oily(String[] args) {
        java.lang.System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        java.lang.System.out.println("Hello");
    }

    java.util.Date benzoate() {
        // New Date per call, stamped at construction.
        return new java.util.Date();
    }
    void eltaza() {
        // start anchors the comparison; the two tests below each take their own reading.
        long start = java.lang.System.currentTimeMillis();
        if(java.lang.System.currentTimeMillis() < start ) {
            java.lang.System.out.println("Time travelling, woo hoo!");
        }           
        else if (java.lang.System.currentTimeMillis() == start) {                    
            java.lang.System.out.println("Time stood still!");    
        }           
        else {       
            // Printed whenever the last read exceeds start, e.g. start 6000 with reads of 6001.
            java.lang.System.out.println("Ok, time still moving forward");
        }
       }
    java.util.Date contrapuntal() {
        return new java.util.Date();
    }
    java.util.Date opportunist() {
        return new java.util.Date();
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
    void tepee() {
        // Ten empty iterations.
        for (int i = 0; i < 10; i++) {}
    }
    void whiteboy() {
        for (int i = 0; i < 10; i++) {}
    }
}
