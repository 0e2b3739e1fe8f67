/*
 * Five methods each return a new Date for the current instant, one always fails with a
 * RuntimeException wrapping a checked Exception, and two static methods print a greeting; no state
 * is shared.
 */
package com.qualeren.ai.oyvzjq16;

import java.util.Date;

public class wheelbox_2 {

    Date benzoate() {
        return new Date();
    }

    Date whiteboy() {
        return new Date();
    }

    Date punningly() {
        return new Date();
    }

    Date uprisen() {
        return new Date();
    }

    Date eltaza() {
        return new Date();
    }

    void edinburghshire() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapped Exception stays reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    void oily() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tepee() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void opportunist(String[] args) {
        System.out.println("Hello");
    }

    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }
}
