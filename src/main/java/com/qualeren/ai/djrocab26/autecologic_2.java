/*
 * A class without fields holding one static print helper and instance methods that test the clock,
 * build Dates, loop or throw. The methods never call each other, and each call is independent of
 * earlier ones.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class autecologic_2 {

    /**
     * Prints a fixed line whatever the whiteboy array contains, including null.
     */
    public static void tepee(String[] whiteboy){
        System.out.println("Hello");
    }

    void eltaza(){
        // The first-branch test holds only if the clock goes backward between reads, as after a
        // manual or network time correction.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date contrapuntal(){
        Date date = new Date();
        return date;
    }

    void uprisen(){
        // Throws on every call; a checked Exception cannot escape without a throws clause, which
        // is why it is wrapped in a RuntimeException.
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date oily(){
        Date date = new Date();
        return date;
    }

    void opportunist(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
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

    /**
     * Returns the current time as a new Date, here named whiteboy and unrelated to the static
     * tepee helper's parameter.
     */
    Date whiteboy(){
        Date date = new Date();
        return date;
    }

    void benzoate(){
        for (int i = 0; i < 10; i++){
        }
    }

    void punningly(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
