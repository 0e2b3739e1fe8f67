/*
 * Holds field-free routines: four static methods print Hello and ignore their argument, four
 * instance methods always throw a RuntimeException wrapping a checked Exception, and two return a
 * new Date.
 */
package com.qualeren.ai.ylwtjt19;

import java.util.Date;

public class hydroxylase_2 {
    /**
     * args is never read, so null is accepted.
     */
    public static void benzoate(String[] args) {
        System.out.println("Hello");
    }
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }
    public static void oily(String[] args) {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    void contrapuntal() {
        // No call completes normally; callers must handle or propagate the unchecked exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void edinburghshire() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void opportunist() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void punningly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date tepee() {
        // Every call returns a distinct Date set to the time of construction.
        Date date = new Date();

        return date;
    }
    Date whiteboy() {
        Date date = new Date();

        return date;
    }
}
