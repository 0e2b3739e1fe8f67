/*
 * Collects independent helpers with no shared state: three run an empty ten-step loop, two always
 * throw, two return the current Date, two static methods print a fixed greeting, and one compares
 * clock readings and prints the result.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class edinburghshire_2 {


    void opportunist() {
        for(int i = 0; i < 10; i++)
        {
        }
    }


    void punningly() {
        // Never returns normally; the unchecked RuntimeException carries the checked Exception as
        // its cause.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date eltaza() {
        Date lastupdated = new Date();
        return lastupdated;
    }



    void tepee() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date uprisen() {
        Date lastupdated = new Date();
        return lastupdated;
    }






    void contrapuntal() {
        for(int i = 0; i < 10; i++)
        {
        }
    }



    static public void benzoate (String[] args) {
        System.out.println ("Hello");
    }

    static public void oily (String[] args) {
        System.out.println ("Hello");
    }


    void whiteboy() {
        // The later comparisons re-read the clock instead of reusing start.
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
        for(int i = 0; i < 10; i++)
        {
        }
    }


}
