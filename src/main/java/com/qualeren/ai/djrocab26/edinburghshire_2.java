/*
 * Helpers with no fields and no shared state: one static greeting printer, five methods that
 * always throw, two current-time getters, one clock-comparison check, and an empty loop.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class edinburghshire_2 {
    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    void benzoate() {
        // Each call throws a new RuntimeException wrapping a new checked Exception, so the caller
        // must catch it to continue.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void contrapuntal() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void edinburghshire() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    Date oily() {
        // Returns a distinct Date on each call, set to the current time.
        return new Date();
    }

    void punningly() {
        // Up to three clock reads happen: this baseline and one per comparison.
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

    Date uprisen() {
        return new Date();
    }

    void whiteboy() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void eltaza() {
        for (int i = 0; i < 10; i++) {}
    }
}
