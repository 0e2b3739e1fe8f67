/*
 * Prints Hello from static methods, throws wrapped exceptions, checks the clock and returns new
 * Date values. No fields are declared, so methods share no state and need no order of calls. Each
 * throwing method ends every call with a RuntimeException.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class vicious_2 {
    public static void oily(String[] args) {
        // Prints Hello; args is never read, so null is accepted.
        System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    void failWrappedOne()  {
        try {
            // Rethrowing inside a RuntimeException keeps Failed as the cause while freeing callers
            // from declaring a checked exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWrappedTwo()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportClockOne() {
        // With start 2000, a next reading of 1999 prints the first line, 2000 on the second test
        // the second line, and 2001 the last.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDate() {
        // Each call returns a distinct Date object for the current millisecond.
        return new Date();
    }

    void failWrappedThree()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Current date time.
     * @return instance of a Date class
     */
    Date currentDateThree() {
        return new Date();
    }

    void spinOne() {
        for (int i = 0; i < 10; i += 1) {

        }
    }
}
