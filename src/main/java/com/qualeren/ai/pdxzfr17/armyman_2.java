/*
 * Groups independent helpers that read the current time, print fixed messages, or fail on purpose
 * with a wrapped exception. No fields are kept, so no call depends on another and any order works.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class armyman_2 {

    Date eltaza() {

        return new Date();

    }

    void contrapuntal() {

        // Wrapping the checked Exception in a RuntimeException lets this void method throw without
        // a throws clause, and a caller gets "Failed" back through getCause().
        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void edinburghshire() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void opportunist() {

        // Up to three clock reads happen: this one, the one in the first test, and a fresh one in
        // the else-if. With reads 1000, 1000, 1001 the output is the forward message, not the
        // stood-still one.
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

    Date tepee() {

        return new Date();

    }

    public static void benzoate(String args[]) {

        System.out.println("Hello");

    }

    public static void whiteboy(String args[]) {

        System.out.println("Hello");

    }

    void uprisen() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void oily () {

        for (int x = 0; x < 10; x++) {
        }

    }

}
