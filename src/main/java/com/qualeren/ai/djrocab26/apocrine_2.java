/*
 * A class with no fields whose methods print, compare clock reads, build Dates or throw. Every
 * method is self-contained, so none needs another to run first. Results vary only with the time of
 * the call.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class apocrine_2 {

    /**
     * Static, so it runs without an instance; the edinburghshire array parameter is ignored.
     */
    public static void whiteboy(String[] edinburghshire){
        System.out.println("Hello");
    }

    /**
     * Any caller must be ready for a RuntimeException, since the try block always throws and the
     * catch always rethrows.
     */
    void punningly(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void uprisen(){
        // Exactly one message prints per call: if the second read is below start the first prints,
        // else a read equal to start prints the second, else the third.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns new Date(), i.e. the milliseconds since the epoch at the moment of the call.
     */
    Date contrapuntal(){
        Date date = new Date();
        return date;
    }

    void eltaza(){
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

    Date oily(){
        Date date = new Date();
        return date;
    }

    Date benzoate(){
        Date date = new Date();
        return date;
    }

    /**
     * With start=2000 and reads of 1999 then 2000, the first test succeeds, so the later reads
     * never happen and the time-travel line prints.
     */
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

    void tepee(){
        for (int i = 0; i < 10; i++){
        }
    }
}
