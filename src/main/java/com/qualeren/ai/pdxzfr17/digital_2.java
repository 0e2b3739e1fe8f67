/*
 * Provides independent helpers with no shared state: five return a fresh Date stamped at the
 * moment of the call, two always throw an unchecked wrapper around a checked exception, two print
 * a fixed greeting, and one runs an empty counting loop.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class digital_2 {

    void opportunist() {
        for(int i = 0; i < 10; i++)
        {
        }
    }


    Date oily() {
        // Each call builds a new Date, so two results are distinct objects even when they hold the
        // same millisecond.
        Date lastupdated = new Date();
        return lastupdated;
    }

    void tepee() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date punningly() {
        Date lastupdated = new Date();
        return lastupdated;
    }


    static public void whiteboy (String[] args) {
        System.out.println ("Hello");
    }

    Date eltaza() {
        Date lastupdated = new Date();
        return lastupdated;
    }

    static public void contrapuntal (String[] args) {
        System.out.println ("Hello");
    }


    Date edinburghshire() {
        Date lastupdated = new Date();
        return lastupdated;
    }




    void benzoate() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    Date uprisen() {
        Date lastupdated = new Date();
        return lastupdated;
    }








}
