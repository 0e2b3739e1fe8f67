/*
 * A field-free class whose instance methods return Dates, run empty loops, test clock order or
 * throw. Each method's outcome comes only from the system clock or from constant code. Nothing
 * requires an instance to be set up first.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class artemisia_2 {

    /**
     * Each call yields a new Date with the current time; the caller owns the returned object.
     */
    Date contrapuntal(){
        Date date = new Date();
        return date;
    }

    void uprisen(){
        // The wrapped exception keeps the original as its cause, so stack traces show both the
        // RuntimeException and the Exception with message Failed.
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void oily(){
        // Prints the forward-moving line whenever the clock has advanced, e.g. start=300 with
        // reads of 301 and 302.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date tepee(){
        Date date = new Date();
        return date;
    }

    void opportunist(){
        // Loops i = 0..9 and discards it; the method neither reads nor changes any state.
        for (int i = 0; i < 10; i++){
        }
    }

    void edinburghshire(){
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
        for (int i = 0; i < 10; i++){
        }
    }

    void whiteboy(){
        for (int i = 0; i < 10; i++){
        }
    }

    void eltaza(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void benzoate(){
        for (int i = 0; i < 10; i++){
        }
    }
}
