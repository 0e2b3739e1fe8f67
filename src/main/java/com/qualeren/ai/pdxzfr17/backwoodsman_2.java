/*
 * Provides current-time Date values, methods that always throw, a clock-order printout, and
 * several methods that only run a ten-pass empty loop, with no state shared between them.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class backwoodsman_2 {

    void benzoate() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    Date eltaza() {

        // Each call builds a new Date at the current millisecond, so two results can be changed
        // independently.
        return new Date();

    }

    void edinburghshire() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    Date oily() {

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

    void contrapuntal() {

        // The loop runs x from 0 to 9 and changes nothing outside itself, so the method returns
        // with no result or side effect.
        for (int x = 0; x < 10; x++) {
        }

    }

    void opportunist() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void punningly() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void tepee() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void uprisen() {

        for (int x = 0; x < 10; x++) {
        }

    }

}
