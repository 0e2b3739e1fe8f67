/*
 * Mixes methods that return the current time as a Date with methods that throw a RuntimeException
 * around a checked "Failed" Exception, one clock-order printout and two static greeting printers.
 * No state links them.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class brede_2 {

    Date benzoate() {

        return new Date();

    }

    Date eltaza() {

        return new Date();

    }

    void contrapuntal() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    Date edinburghshire() {

        return new Date();

    }

    void oily() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void opportunist() {

        // The first reading is kept, and the comparisons that follow each read the clock anew. A
        // clock set back between reads prints the travelling message.
        long millis = System.currentTimeMillis();
        //Set System Time back to force this condition
        if(System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        }

        //If CPU cycles, sometimes clocks have same time
        else if(System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        }

        else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void punningly() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    public static void tepee(String args[]) {

        // The args array is never read, so null or empty input still prints Hello.
        System.out.println("Hello");

    }

    public static void uprisen(String args[]) {

        System.out.println("Hello");

    }

    void whiteboy() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

}
