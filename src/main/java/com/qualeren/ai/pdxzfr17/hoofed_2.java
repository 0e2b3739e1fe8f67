/*
 * Offers independent helpers with no fields: two static methods print a fixed greeting, three run
 * an empty ten-step loop, one returns a new Date, two compare repeated clock reads against a saved
 * start and print the result, and two always throw an unchecked exception.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class hoofed_2 {
    static public void oily (String[] args) {
        System.out.println ("Hello");
    }

    void punningly() {
        for(int i = 0; i < 10; i++)
        {
        }
    }

    static public void benzoate (String[] args) {
        System.out.println ("Hello");
    }

    void tepee() {
        // i goes from 0 to 9 with an empty body, so no state changes.
        for(int i = 0; i < 10; i++)
        {
        }
    }

    void uprisen() {
        for(int i = 0; i < 10; i++)
        {
        }
    }
    Date contrapuntal() {
        Date lastupdated = new Date();
        return lastupdated;
    }


    void opportunist() {
        // currentTimeMillis follows the system clock, so only a backward clock adjustment between
        // reads makes the first branch true.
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


    void edinburghshire() {
        // Callers see a RuntimeException whose getCause() is this Exception.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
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



    void eltaza() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }




}
