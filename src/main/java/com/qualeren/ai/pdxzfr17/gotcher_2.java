/*
 * Provides independent helpers that share no state: three return the current Date, two run an
 * empty loop, two always throw, two static methods print a fixed greeting, and one compares fresh
 * clock reads with a saved start time.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class gotcher_2 {
    void punningly() {
        for(int i = 0; i < 10; i++)
        {
        }
    }

    Date eltaza() {
        Date lastupdated = new Date();
        return lastupdated;
    }

    void whiteboy() {
        // The outer message becomes the cause's toString(), java.lang.Exception: Failed.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date contrapuntal() {
        Date lastupdated = new Date();
        return lastupdated;
    }
    static public void opportunist (String[] args) {
        System.out.println ("Hello");
    }

    void tepee() {
        // Each branch test reads the clock again, so start 40 followed by reads of 40 and 41 ends
        // in the else branch.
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


    static public void oily (String[] args) {
        System.out.println ("Hello");
    }


    Date uprisen() {
        Date lastupdated = new Date();
        return lastupdated;
    }



    void edinburghshire() {
        for(int i = 0; i < 10; i++)
        {
        }
    }

    void benzoate() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }
}
