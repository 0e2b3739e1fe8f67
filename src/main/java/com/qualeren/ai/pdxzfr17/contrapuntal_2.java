/*
 * Combines static greeting printers, Date-returning time lookups, empty loops, one clock-order
 * printout and one method that always throws. Nothing is stored between calls.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class contrapuntal_2 {

    public static void eltaza(String args[]) {

        System.out.println("Hello");

    }

    Date benzoate() {

        return new Date();

    }

    Date contrapuntal() {

        return new Date();

    }

    void edinburghshire() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void oily() {

        // Output depends only on clock readings taken at call time. An earlier second reading
        // prints the travelling message, and a third read decides between stood-still and forward.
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

    void opportunist() {

        for (int x = 0; x < 10; x++) {
        }

    }

    public static void punningly(String args[]) {

        System.out.println("Hello");

    }

    void tepee() {

        Exception failure = new Exception("Failed");
        // The throw is unconditional, so any caller must expect a RuntimeException whose cause
        // holds the message "Failed".
        throw new RuntimeException(failure);

    }

    Date uprisen() {

        return new Date();

    }

    void whiteboy() {

        for (int x = 0; x < 10; x++) {
        }

    }

}
