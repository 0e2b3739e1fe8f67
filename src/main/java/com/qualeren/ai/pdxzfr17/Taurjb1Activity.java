/*
 * An Android Activity whose onCreate shows one layout; its other members keep no state and never
 * call each other. Two return a newly made Date for now, four print whether a fresh clock reading
 * fell before, on or after a start reading, two always rethrow a checked Exception as a
 * RuntimeException, and one static method prints a greeting.
 */
package com.qualeren.ai.pdxzfr17;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Taurjb1Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.layout ids are generated from the resource files, so renaming the layout file means
        // changing this reference too.
        setContentView(R.layout.visual_com_qualeren_ai_pdxzfr17_activity_taurjb1);
    }

    Date eltaza() {
        return new Date();
    }

    void uprisen() {
        long start = System.currentTimeMillis();

        // With start = 2000, a reading of 1999 here would need the wall clock to have been wound
        // back; a reading of 2000 or more moves on to the next test.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void whiteboy() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void benzoate() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // getCause() on the thrown exception returns the original Exception.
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

    void tepee() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void punningly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date edinburghshire() {
        return new Date();
    }

    public static void contrapuntal(String[] args) {
        System.out.println("Hello");
    }
}
