/*
 * An Android Activity whose only lifecycle work is showing one layout when it is created; the
 * other members are standalone helpers that touch no Activity state. Six of them take a starting
 * System.currentTimeMillis reading and print which way a later reading moved, and three static
 * methods print a greeting. onCreate calls none of them, and they do not call each other.
 */
package com.qualeren.ai.pdxzfr17;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

public class Iqhqja0Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call; leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates the layout through its generated R id. The view hierarchy exists only after
        // this call, so any findViewById lookups must come after it.
        setContentView(R.layout.visual_com_qualeren_ai_pdxzfr17_activity_iqhqja0);
    }

    void eltaza() {
        long start = System.currentTimeMillis();

        // On Android, System.out lines go to the device log, not the screen. This branch runs only
        // when this reading is below start, which needs the system clock to have been set back.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void contrapuntal() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void oily() {
        long start = System.currentTimeMillis();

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

    void punningly() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen() {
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
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void whiteboy(String[] args) {
        System.out.println("Hello");
    }

    public static void tepee(String[] args) {
        System.out.println("Hello");
    }

    public static void edinburghshire(String[] args) {
        System.out.println("Hello");
    }
}
