/*
 * Groups independent instance and static helpers that share no fields or state: three print a
 * fixed greeting, two compare successive clock readings and print which way time moved, two return
 * the current date, two always throw, and one runs an empty counting loop.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class dago_2 {

    /**
     * The args array is never read, so an empty array, a full one or null all print the same line.
     */
    public static void contrapuntal (String[] args) {
        System.out.println ("Hello");
    }

    void punningly () {
        // Each comparison below reads the clock again instead of reusing one value; with start
        // 1000, a second read of 1000 and a third read of 1001, neither test holds and the else
        // branch runs.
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

    Date uprisen() {
        Date lastupdated = new Date();
        return lastupdated;
    }


    Date eltaza() {
        Date lastupdated = new Date();
        return lastupdated;
    }


    static public void edinburghshire (String[] args) {
        System.out.println ("Hello");
    }

    static public void oily (String[] args) {
        System.out.println ("Hello");
    }

    void benzoate() {
        // Wrapping the checked Exception lets the method throw without a throws clause; callers
        // get the inner Exception back from getCause().
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }


    void opportunist() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    void whiteboy() {
        for(int i = 0; i < 10; i++)
        {
        }
    }




}
