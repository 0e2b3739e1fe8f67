/*
 * Prints fixed messages, compares clock readings, builds Date values and raises a wrapped
 * exception. The class has no fields, so its methods share no state and can be called in any order
 * or repeatedly. Each static method prints Hello. Each instance method does one of three things:
 * prints one of three clock messages, returns a new Date, or throws.
 */
package com.qualeren.ai.lluqsa0;

import java.util.Date;

public class stogie_2 {
    public static void benzoate(String[] args) {
        // Prints Hello whatever args holds; args is never read, so null is accepted too.
        System.out.println("Hello");
    }

    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }

    public static void oily(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Report on clock irregularities.
     */
    void reportClockOne() {
        // Start is the first reading, and each test below takes a new one. With start 1000 and
        // later readings of 1000, the second branch prints; with readings of 1001, the last branch
        // does.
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
        return new Date();
    }

    /**
     * Nice wrapper around an exception.
     */
    void failWrappedOne()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping the checked Exception as the cause of an unchecked RuntimeException means
            // callers need no throws clause; the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    void reportClockTwo() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockThree() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWrappedTwo()  {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
