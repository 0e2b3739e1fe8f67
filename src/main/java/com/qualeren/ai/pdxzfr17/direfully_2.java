/*
 * Holds independent helpers with no fields or shared state. Five instance methods take a
 * millisecond clock reading, compare later readings against it and print whether time went back,
 * stood still or moved on. Two return a new Date for the current moment, two run an empty ten-step
 * loop, and one static method prints a fixed greeting regardless of its arguments.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class direfully_2 {



    Date whiteboy() {
        Date lastupdated = new Date();
        return lastupdated;
    }




    void edinburghshire() {
        // start is the baseline; the tests below each call currentTimeMillis again, so the two
        // comparisons may see different instants.
        long start = System.currentTimeMillis();
        // True only if the wall clock is set back between reads, since currentTimeMillis follows
        // system time and is not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            // Reached when the third read exceeds start; for example start 500, second read 500
            // and third read 501 still land here rather than in the standing-still branch.
            System.out.println ("Ok, time still moving forward");
        }
    }







    void contrapuntal() {
        // i runs from 0 through 9 and the body is empty, so the call returns with no state
        // changed.
        for(int i = 0; i < 10; i++)
        {
        }
    }

    Date uprisen() {
        Date lastupdated = new Date();
        return lastupdated;
    }

    void oily() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void punningly() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void benzoate() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void eltaza() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }






    void tepee() {
        for(int i = 0; i < 10; i++)
        {
        }
    }






    static public void opportunist (String[] args) {
        System.out.println ("Hello");
    }








}
