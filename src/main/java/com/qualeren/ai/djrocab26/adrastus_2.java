/*
 * A field-free class whose methods each stand alone. Some loop, some compare two clock reads, some
 * return a new Date and some always throw. No method calls another.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class adrastus_2 {

    /**
     * Never returns normally: every call ends in a RuntimeException wrapping a checked Exception
     * with message Failed.
     */
    void tepee(){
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

    Date eltaza(){
        Date date = new Date();
        return date;
    }

    void opportunist(){
        // Start is read once and the clock twice more. If start=1000 and both later reads give
        // 1000, the first test fails and the second matches, printing the standing-still line.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void oily(){
        // Ten empty iterations, i from 0 through 9, with no result or side effect visible to
        // callers.
        for (int i = 0; i < 10; i++){
        }
    }

    void whiteboy(){
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void uprisen(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * The returned Date is new and mutable, so a caller changing it with setTime affects no other
     * call.
     */
    Date edinburghshire(){
        Date date = new Date();
        return date;
    }

    Date punningly(){
        Date date = new Date();
        return date;
    }

    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }
}
