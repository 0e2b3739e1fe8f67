package com.qualeren.ai.pdxzfr17;

import java.util.Date;

/**
 * Mixes static print methods, one Date method, three clock checks, an empty loop and one
 * always-throwing method.
 */
public class bine_2 {

    /**
     * The args array is unused, so null or empty input behaves the same.
     */
    public static void benzoate(String args[]) {

        System.out.println("Hello");

    }

    public static void eltaza(String args[]) {

        System.out.println("Hello");

    }

    Date contrapuntal() {

        // A fresh Date per call reflects the call time.
        return new Date();

    }

    void oily() {

        // Every comparison below takes its own clock reading against this baseline.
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

    void edinburghshire() {

        // Ten iterations with nothing in the body.
        for (int x = 0; x < 10; x++) {
        }

    }

    public static void opportunist(String args[]) {

        System.out.println("Hello");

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

    void tepee() {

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

    void uprisen() {

        Exception failure = new Exception("Failed");
        // Always throws an unchecked exception whose cause is the checked "Failed" Exception.
        throw new RuntimeException(failure);

    }

    public static void whiteboy(String args[]) {

        System.out.println("Hello");

    }

}
