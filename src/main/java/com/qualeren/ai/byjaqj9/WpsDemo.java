/*
 * Holds standalone routines that touch no shared state and need no call order. There are two
 * identical console greetings, three methods that always throw an unchecked wrapper around a
 * checked Exception, two clock comparisons that each print one of three messages, and three empty
 * ten-step loops.
 */
package com.qualeren.ai.byjaqj9;

public class WpsDemo {
    /**
     * Prints "Hello" and never reads args; sayHello below does exactly the same.
     */
    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void compareClock() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper keeps the original exception as its cause, so the message "Failed" can
            // still be reached through getCause().
            throw new RuntimeException(e);
        }
    }

    void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockAgain() {
        long t1 = System.currentTimeMillis();
        // Unless the system clock is set back between readings, a later reading is never smaller
        // than t1, so this branch is reached only when the time moves backwards.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void loopTen() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void loopTenAgain() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void loopTenThird() {
        // Ten passes with an empty statement body; i exists only inside the loop.
        for (int i = 0; i < 10; i++) {
            ;
        }
    }
}
