/*
 * Gathers independent helpers that share no fields: four instance methods snapshot the millisecond
 * clock and print whether later readings came before, at or after it, two always throw, one runs
 * an empty loop, and three static methods print a fixed greeting.
 */
package com.qualeren.ai.pdxzfr17;

public class expeditionist_2 {
    void benzoate() {
        // Example: start 2000 with later reads 2000 and 2000 prints the standing-still line, while
        // reads 2000 and 2003 print the moving-forward line, because each branch test reads the
        // clock afresh.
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



    void uprisen() {
        // The outer RuntimeException takes the cause's toString(), java.lang.Exception: Failed, as
        // its message, and getCause() returns the inner Exception.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }








    void oily() {
        // Ten empty iterations, i from 0 to 9; nothing outside the loop changes.
        for(int i = 0; i < 10; i++)
        {
        }
    }

    static public void eltaza (String[] args) {
        System.out.println ("Hello");
    }

    void whiteboy() {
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

    static public void opportunist (String[] args) {
        System.out.println ("Hello");
    }


    static public void contrapuntal (String[] args) {
        System.out.println ("Hello");
    }



    void tepee() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }




    void edinburghshire() {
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



}
