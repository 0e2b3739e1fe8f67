/*
 * Four methods each return a new Date for the moment of the call, two always fail with a
 * RuntimeException wrapping a checked Exception, and two static methods print a greeting; the
 * class has no fields.
 */
package com.qualeren.ai.pdxzfr17;

import java.util.Date;

public class apocrine_2 {

    Date punningly() {
        return new Date();
    }

    Date uprisen() {
        return new Date();
    }

    void tepee() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void whiteboy() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date opportunist() {
        return new Date();
    }

    void eltaza() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked cause is kept, so getCause() returns the "Failed" Exception.
            throw new RuntimeException(e);
        }
    }

    void oily() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date benzoate() {
        return new Date();
    }

    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
}
