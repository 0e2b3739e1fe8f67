/*
 * Shares its simple name with the constants class benzoate_2 in another package, so code importing
 * both must qualify one of them. It holds static print helpers and instance methods that loop,
 * test the clock or return a Date. There are no fields and no calls between members.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class benzoate_2 {

    /**
     * Static and args-independent: each call prints the same line once.
     */
    public static void edinburghshire(String[] args){
        System.out.println("Hello");
    }

    public static void opportunist(String[] args){
        System.out.println("Hello");
    }

    public static void tepee(String[] args){
        System.out.println("Hello");
    }

    public static void oily(String[] args){
        System.out.println("Hello");
    }

    public static void whiteboy(String[] args){
        System.out.println("Hello");
    }

    /**
     * Ten empty iterations; changing the bound changes only how long the call takes.
     */
    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }

    void uprisen(){
        for (int i = 0; i < 10; i++){
        }
    }

    void benzoate(){
        // The second and third clock reads happen after start, so the else message is the usual
        // result once a millisecond has passed.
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
     * Returns a newly allocated Date carrying the time of this call.
     */
    Date punningly(){
        Date date = new Date();
        return date;
    }

    void eltaza(){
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
