/*
 * Helpers with no fields, no shared state and no required call order: a static greeting printer,
 * three methods that compare clock readings, a current-time getter, and five methods that always
 * fail with an unchecked exception. The clock checks read only System.currentTimeMillis and write
 * only to standard output.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class expeditionist_2 {
    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Worked case: with t = 500, the first check reads 500, so it is not less; the second
        // reads 500 again and prints that time stood still, but had it read 501 the last message
        // would print.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void eltaza() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date contrapuntal() {
        return new Date();
    }

    void edinburghshire() {
        // Always throws, wrapping the checked Exception so callers need not declare it.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void oily() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void opportunist() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void punningly() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void tepee() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void uprisen() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
