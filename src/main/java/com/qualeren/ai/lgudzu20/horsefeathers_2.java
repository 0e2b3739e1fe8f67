/*
 * Three static greeters, four methods returning the current time, and two that throw unchecked
 * exceptions; no fields, so no state passes between calls.
 */
package com.qualeren.ai.lgudzu20;

import java.util.Date;

public class horsefeathers_2 {
    public static void punningly(String[] args) {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args) {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }
    Date benzoate() {
        // Each call builds a new Date for the instant of the call.
        return new Date();
    }
    Date eltaza() {
        return new Date();
    }
    Date contrapuntal() {
        return new Date();
    }
    void edinburghshire() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrows unchecked with the original as cause.
            throw new RuntimeException(e);
        }
    }
    void opportunist() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date tepee() {
        return new Date();
    }
    void oily() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
