/*
 * A class without fields whose instance methods loop, compare clock reads, throw or return a Date,
 * plus one static print helper. Each method stands alone and calls no other member, so any order
 * of calls behaves the same. Its output is printed text, a returned Date or a RuntimeException.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class eltaza_2 {

    /**
     * The static eltaza and the instance-free class name differ only in suffix; this method
     * ignores its contrapuntal array and prints one line.
     */
    public static void eltaza(String[] contrapuntal){
        System.out.println("Hello");
    }

    /**
     * Ten empty iterations, from i = 0 while i < 10.
     */
    void whiteboy(){
        for (int i = 0; i < 10; i++){
        }
    }

    void tepee(){
        // If the clock is unchanged, start=900 and a second read of 900 print the standing-still
        // line, since 900 is not below 900.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void punningly(){
        // The catch turns the checked Exception into an unchecked one, so the method compiles
        // without a throws clause yet still always fails.
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void uprisen(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void oily(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }

    void opportunist(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void benzoate(){
        for (int i = 0; i < 10; i++){
        }
    }

    /**
     * Returns a fresh Date with the current time; callers may mutate it freely.
     */
    Date edinburghshire(){
        Date date = new Date();
        return date;
    }
}
