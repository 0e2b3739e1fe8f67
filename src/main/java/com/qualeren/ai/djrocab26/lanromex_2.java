/*
 * A class with no fields and no Date use, holding static print helpers and instance methods that
 * loop, throw or test the clock. No member calls another, so each behaves the same whatever ran
 * before. Results come only from fixed code and the system clock.
 */
package com.qualeren.ai.djrocab26;

public class lanromex_2 {

    /**
     * Prints a fixed line; the contrapuntal array argument is never examined.
     */
    public static void tepee(String[] contrapuntal){
        System.out.println("Hello");
    }

    public static void eltaza(String[] whiteboy){
        System.out.println("Hello");
    }

    void uprisen(){
        // Reads the clock up to three times; with start=400, reads of 402 then 403 pass neither
        // test and print the forward line.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void punningly(){
        // Iterates ten times with an empty body and returns nothing.
        for (int i = 0; i < 10; i++){
        }
    }

    void oily(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }

    void whiteboy(){
        for (int i = 0; i < 10; i++){
        }
    }

    void benzoate(){
        // Each call throws a RuntimeException whose getCause() is an Exception with message
        // Failed.
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void edinburghshire(){
        // A backward clock step, e.g. start=5000 then a read of 4990, selects the time-travel line
        // before any equality check runs.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void opportunist(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
