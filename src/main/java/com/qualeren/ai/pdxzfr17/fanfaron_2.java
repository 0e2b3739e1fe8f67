/*
 * Supplies independent helpers without fields or shared state. Five instance methods record the
 * current millisecond time and print one of three messages depending on how fresh clock reads
 * compare with it. Two always throw an unchecked exception, two static methods print a fixed
 * greeting, and one returns a new Date for the moment of the call.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class fanfaron_2 {
    void eltaza() {
        // Up to three clock reads occur: this one, the first comparison and, if that test fails,
        // the second comparison.
        long start = System.currentTimeMillis();
        // True only when system time is adjusted backward between reads, as currentTimeMillis
        // tracks the wall clock.
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            // Printed only when the third read still equals start, such as start 900 with both
            // later reads at 900.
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



    static public void whiteboy (String[] args) {
        System.out.println ("Hello");
    }


    void edinburghshire() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    void uprisen() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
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




    Date punningly() {
        // The Date holds the call-time milliseconds; each call returns a separate object.
        Date lastupdated = new Date();
        return lastupdated;
    }


    void contrapuntal() {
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



    static public void tepee (String[] args) {
        System.out.println ("Hello");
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



}
