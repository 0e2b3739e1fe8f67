/*
 * Stateless helpers with no fields and no static members. One returns a new Date for the current
 * time, four read System.currentTimeMillis and print whether a later reading came before, equalled
 * or followed the first, and two always throw a RuntimeException whose cause is a checked
 * Exception. No method depends on another having run.
 */
package com.qualeren.ai.oyvzjq16;

import java.util.Date;

public class whiteboy_2 {

    Date eltaza() {
        return new Date();
    }

    void oily() {
        // start is the reference reading; both comparisons below call the clock again instead of
        // reusing one later value.
        long start = System.currentTimeMillis();

        // Only a backward step of the system clock, such as a manual reset, makes a later reading
        // smaller than start.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void opportunist() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void benzoate() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void punningly() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void contrapuntal() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void edinburghshire() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tepee() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrowing as RuntimeException lets this method do without a throws clause while
            // keeping the original as the cause.
            throw new RuntimeException(e);
        }
    }

    void uprisen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void whiteboy() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
