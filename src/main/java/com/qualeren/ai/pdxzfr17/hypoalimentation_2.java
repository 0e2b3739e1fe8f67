/*
 * Holds independent instance helpers without fields or shared state: two always throw an unchecked
 * exception wrapping a checked one, three run an empty ten-step loop, four compare repeated
 * millisecond clock reads with a saved start and print the result, and one returns the current
 * Date.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class hypoalimentation_2 {
    void benzoate() {
        Exception e =new Exception("Failed");
        // The thrown RuntimeException's message is the cause's toString(), java.lang.Exception:
        // Failed.
        throw new RuntimeException (e) ;
    }



    void whiteboy() {
        for(int i = 0; i < 10; i++)
        {
        }
    }


    void tepee() {
        for(int i = 0; i < 10; i++)
        {
        }
    }






    void eltaza() {
        // Up to three reads happen; with start 100 and later reads of 101 and 101, neither test
        // holds and the forward line prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Printed only if system time was moved backward between the first two reads.
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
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




    void opportunist() {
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
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }


















    Date uprisen() {
        // Captures the call-time milliseconds in a new Date object on every call.
        Date lastupdated = new Date();
        return lastupdated;
    }

    void contrapuntal() {
        // i runs from 0 to 9 with an empty body, leaving all state as it was.
        for(int i = 0; i < 10; i++)
        {
        }
    }










}
