/*
 * Helpers with no fields and no shared state: three static greeting printers, three methods that
 * compare clock readings, three current-time getters, and one empty loop. The clock checks depend
 * only on System.currentTimeMillis and print one line per call.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class horsefeathers_2 {
    public static void eltaza(String[] args) {
        System.out.println("Hello");
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    public static void punningly(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Baseline reading; the less-than branch fires only if the system clock moves backwards,
        // and equality needs the next reads to fall in the same millisecond.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void contrapuntal() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void oily() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date tepee() {
        // Each call returns a new Date holding the current time.
        return new Date();
    }

    Date uprisen() {
        return new Date();
    }

    Date whiteboy() {
        return new Date();
    }

    void edinburghshire() {
        // Runs ten empty iterations, with i from 0 to 9.
        for (int i = 0; i < 10; i++) {}
    }
}
