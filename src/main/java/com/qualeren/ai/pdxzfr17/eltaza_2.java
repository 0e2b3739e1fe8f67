package com.qualeren.ai.pdxzfr17;

import java.util.Date;

/**
 * Four methods compare clock reads, two return Dates, one always throws and three loop with empty
 * bodies.
 */
public class eltaza_2 {

    void benzoate() {

        // Baseline millisecond reading for the tests below.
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

    Date oily() {

        // Returns a new Date set to the call time.
        return new Date();

    }

    void opportunist() {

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

    Date punningly() {

        return new Date();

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
        // Always throws, wrapping the checked "Failed" Exception.
        throw new RuntimeException(failure);

    }

    void eltaza() {

        // Ten passes with an empty body and no effect.
        for (int x = 0; x < 10; x++) {
        }

    }

    void edinburghshire() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void whiteboy() {

        for (int x = 0; x < 10; x++) {
        }

    }

}
