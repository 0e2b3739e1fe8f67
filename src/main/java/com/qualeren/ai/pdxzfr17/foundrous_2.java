/*
 * Holds independent helpers with no shared state: five return a new Date for the moment of the
 * call, three run an empty ten-step loop, one prints a fixed greeting, and one always throws an
 * unchecked exception wrapping a checked one.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class foundrous_2 {
    Date tepee() {
        Date lastupdated = new Date();
        return lastupdated;
    }

    Date benzoate() {
        Date lastupdated = new Date();
        return lastupdated;
    }


    void edinburghshire() {
        for(int i = 0; i < 10; i++)
        {
        }
    }


    void uprisen() {
        for(int i = 0; i < 10; i++)
        {
        }
    }


    static public void oily (String[] args) {
        System.out.println ("Hello");
    }

    void opportunist() {
        for(int i = 0; i < 10; i++)
        {
        }
    }

    void whiteboy() {
        // Never returns; the checked Exception travels as the cause of the thrown
        // RuntimeException.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date contrapuntal() {
        Date lastupdated = new Date();
        return lastupdated;
    }



    Date punningly() {
        Date lastupdated = new Date();
        return lastupdated;
    }

    Date eltaza() {
        Date lastupdated = new Date();
        return lastupdated;
    }






}
