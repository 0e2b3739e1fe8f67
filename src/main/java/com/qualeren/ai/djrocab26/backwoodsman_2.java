/*
 * A class without fields and without Date use. Its methods only loop, throw or compare clock
 * reads, and no method calls another, so call order has no effect. Each method's visible output is
 * either printed text or a RuntimeException.
 */
package com.qualeren.ai.djrocab26;

public class backwoodsman_2 {

    void tepee(){
        // Empty loop of ten steps, i from 0 to 9; nothing is returned or stored.
        for (int i = 0; i < 10; i++){
        }
    }

    void oily(){
        // Any call propagates a RuntimeException whose cause is an Exception with message Failed.
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void punningly(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void edinburghshire(){
        for (int i = 0; i < 10; i++){
        }
    }

    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }

    void eltaza(){
        for (int i = 0; i < 10; i++){
        }
    }

    void opportunist(){
        for (int i = 0; i < 10; i++){
        }
    }

    void benzoate(){
        // With start=700, if the second read returns 700 the first test fails; if the third read
        // then returns 701, the equality test fails too and the forward line prints.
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
        // Exactly one of the three lines prints per call, since the branches form a single
        // if/else-if/else chain.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
}
