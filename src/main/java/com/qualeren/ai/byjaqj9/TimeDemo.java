/*
 * Groups small standalone routines that share no state and need no order of calls. They are a
 * console greeting, methods that always throw a RuntimeException wrapping a checked Exception,
 * clock comparisons that print one of three messages, Date creation, and empty counted loops.
 */
package com.qualeren.ai.byjaqj9;

import java.util.Date;

public class TimeDemo {
    /**
     * Prints a fixed line and never reads args, so a null array is accepted.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        try {
            // The checked exception is caught straight away and rethrown unchecked, so callers
            // need no throws clause and always receive a RuntimeException whose cause holds the
            // message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClock() {
        long t1 = System.currentTimeMillis();
        // Each condition takes its own clock reading, so the less-than test and the equality test
        // may compare t1 against two different later values.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        // Each call builds a new Date holding the current time, so two calls never return the same
        // object.
        return new Date();
    }

    void throwWrappedOther() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockAgain() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateAgain() {
        return new Date();
    }

    void throwWrappedThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void loopTenTimes() {
        // Runs exactly ten empty passes, with i going from 0 to 9, and has no other effect.
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void loopTenTimesAgain() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }
}
