/*
 * Most methods here throw at once. One prints how two clock readings compare, one prints a
 * greeting, and two only loop, and none of them share state.
 */
package com.qualeren.ai.pdxzfr17;

public class autecologic_2 {

    void benzoate() {

        // Every call ends in this throw. The RuntimeException carries the checked Exception as its
        // cause, so callers see "Failed" only via getCause().
        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void edinburghshire() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void oily() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void opportunist() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    void tepee() {

        // The else-if reads the clock again rather than reusing the second read. Reads of 1000
        // then 999 print the travelling message, while 1000, 1000, 1000 print the stood-still one.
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
        throw new RuntimeException(failure);

    }

    void whiteboy() {

        Exception failure = new Exception("Failed");
        throw new RuntimeException(failure);

    }

    public static void punningly(String args[]) {

        System.out.println("Hello");

    }

    void eltaza() {

        for (int x = 0; x < 10; x++) {
        }

    }

    void contrapuntal() {

        for (int x = 0; x < 10; x++) {
        }

    }

}
