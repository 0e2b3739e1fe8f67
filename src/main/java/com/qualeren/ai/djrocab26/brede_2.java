/*
 * A field-free class whose methods print fixed lines, compare several clock reads with a start
 * time, loop or return a Date. Because nothing is stored, every method gives the same kind of
 * result on every call, varying only with the clock. Call order between members does not matter.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class brede_2 {

    /**
     * Prints once and ignores its oily array, even when the array is null.
     */
    public static void opportunist(String[] oily){
        System.out.println("Hello");
    }

    public static void whiteboy(String[] edinburghshire){
        System.out.println("Hello");
    }

    public static void eltaza(String[] opportunist){
        System.out.println("Hello");
    }

    void punningly(){
        // Start is captured first; the tests then compare up to two fresh reads against it, so the
        // chosen branch depends on how far the clock moved between them.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the current instant; nothing is cached between calls.
     */
    Date oily(){
        Date date = new Date();
        return date;
    }

    void edinburghshire(){
        // With start=1200, a first read of 1199 selects the time-travel line and skips the second
        // read entirely.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void tepee(){
        // Loops ten times, i = 0 to 9, doing nothing per step.
        for (int i = 0; i < 10; i++){
        }
    }

    void contrapuntal(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void benzoate(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen(){
        for (int i = 0; i < 10; i++){
        }
    }
}
