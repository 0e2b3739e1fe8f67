/*
 * A stateless class mixing static print helpers with instance methods that loop, return the
 * current Date or check whether the clock moved. No member touches another.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class armyman_2 {

    /**
     * Prints one line per call; the parameter is named opportunist but is never read.
     */
    public static void edinburghshire(String[] opportunist){
        System.out.println("Hello");
    }

    public static void oily(String[] edinburghshire){
        System.out.println("Hello");
    }

    /**
     * Returns a distinct Date per call, so comparing two results with == is always false.
     */
    Date benzoate(){
        Date date = new Date();
        return date;
    }

    Date punningly(){
        Date date = new Date();
        return date;
    }

    void uprisen(){
        // The else-if reads the clock again instead of reusing the first read, so the two tests
        // may compare different values against start.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void eltaza(){
        // Runs a fixed count of ten iterations regardless of state; the bound is a literal, so it
        // never overflows.
        for (int i = 0; i < 10; i++){
        }
    }

    void tepee(){
        for (int i = 0; i < 10; i++){
        }
    }

    void opportunist(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void whiteboy(){
        for (int i = 0; i < 10; i++){
        }
    }

    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }
}
