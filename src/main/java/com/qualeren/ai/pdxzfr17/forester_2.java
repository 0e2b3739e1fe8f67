/*
 * Bundles independent helpers with no shared state: two instance methods always throw, three
 * static methods print a fixed greeting and ignore their arguments, three compare successive clock
 * reads and print the outcome, one returns the current Date, and one runs an empty loop.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class forester_2 {
    void opportunist() {
        // Callers that catch RuntimeException reach the original Exception with getCause().
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    void contrapuntal() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }




    static public void tepee (String[] args) {
        // args is never read, so an empty array or null gives the same output.
        System.out.println ("Hello");
    }



    void whiteboy() {
        // Example: start 3000, then reads 3001 and 3002 fail both tests and print the
        // moving-forward line.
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








    static public void edinburghshire (String[] args) {
        System.out.println ("Hello");
    }




    static public void uprisen (String[] args) {
        System.out.println ("Hello");
    }

    Date punningly() {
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






    void benzoate() {
        // Counts i from 0 to 9 with no body, leaving all state unchanged.
        for(int i = 0; i < 10; i++)
        {
        }
    }


}
