/*
 * Groups independent helpers with no fields or shared state: two return a fresh Date, three
 * snapshot the millisecond clock and print whether later reads were earlier, equal or later, two
 * static methods print a fixed greeting, one runs an empty loop, and two always throw.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class hydroxylase_2 {






    Date oily() {
        Date lastupdated = new Date();
        return lastupdated;
    }

    void whiteboy() {
        // The branches compare new reads rather than one stored value, so their outcomes can
        // disagree about a single instant.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            // The usual outcome once at least one millisecond has passed by the third read.
            System.out.println ("Ok, time still moving forward");
        }
    }



    static public void edinburghshire (String[] args) {
        System.out.println ("Hello");
    }

    void uprisen() {
        // i runs from 0 to 9 with an empty body and nothing else changes.
        for(int i = 0; i < 10; i++)
        {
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

    static public void opportunist (String[] args) {
        System.out.println ("Hello");
    }





    void contrapuntal() {
        // RuntimeException(cause) lets this method throw without a throws clause while carrying a
        // checked Exception; getCause() returns it.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    void benzoate() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date tepee() {
        Date lastupdated = new Date();
        return lastupdated;
    }


}
