/*
 * Holds stateless helpers. Some hand back the current time as a Date, some fail at once with a
 * wrapped exception, two print Hello, and two print how successive clock reads compare.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class connection_2 {

    void eltaza() {

        // The checked Exception becomes the cause of an unchecked one, so this method needs no
        // throws clause, and a caller catching RuntimeException reads "Failed" from getCause().
        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void contrapuntal() {

        // Three readings can be taken. For example, 5000, then 5001 on the first test, then 5001
        // again on the else-if prints the forward message, because 5001 is not 5000.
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

    public static void benzoate(String args[]) {

        System.out.println("Hello");

    }

    Date edinburghshire() {

        return new Date();

    }

    public static void opportunist(String args[]) {

        System.out.println("Hello");

    }

    void oily() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    Date punningly() {

        return new Date();

    }

    void tepee() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    Date uprisen() {

        return new Date();

    }

    void whiteboy() {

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

}
