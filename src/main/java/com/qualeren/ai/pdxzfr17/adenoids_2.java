/*
 * Standalone helpers without fields. Four read the clock once to fix a start and then print one of
 * three messages based on further readings, one returns a new Date for now, two always throw a
 * RuntimeException wrapping a checked Exception, and two static methods print a greeting. Because
 * nothing is shared, calls can be made in any order.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class adenoids_2 {

    void benzoate() {
        long start = System.currentTimeMillis();

        // Two more clock calls follow, one per test, so the middle branch compares start with a
        // third reading, not with the one taken in the first test.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date punningly() {
        return new Date();
    }

    void tepee() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void whiteboy() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void eltaza() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Turning this into an unchecked exception means callers need no catch or throws
            // clause for this call.
            throw new RuntimeException(e);
        }
    }

    void edinburghshire() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void contrapuntal() {
        for (int i = 0; i < 10; i++) {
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

    public static void oily(String[] args) {
        System.out.println("Hello");
    }

    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
}
