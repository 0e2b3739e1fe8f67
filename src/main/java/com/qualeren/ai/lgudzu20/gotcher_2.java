/*
 * No static entry points and no fields: two methods fail through a wrapped exception, two compare
 * clock reads, and two return the current moment as a new Date.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class gotcher_2 {
    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Unchecked rethrow lets the method skip a throws clause; callers must expect the
            // exception on every call.
            throw new RuntimeException(e);
        }
    }
    void edinburghshire() {
        // The less-than branch needs the wall clock to step back between reads; otherwise the
        // outcome depends on whether a millisecond passed.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    Date uprisen() {
        // Returns a distinct Date for the instant of the call.
        return new Date();
    }
    Date whiteboy() {
        return new Date();
    }
    void eltaza() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void contrapuntal() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void punningly() {
        for (int i = 0; i < 10; i++) {

        }
    }
    void tepee() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
