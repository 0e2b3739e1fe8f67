/*
 * A plain class with no fields, holding static printing helpers and instance methods that loop,
 * throw or return the current time. Nothing here depends on call order.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class adenoids_2 {

    /**
     * Prints a fixed line whatever the eltaza array holds; the parameter name has no link to the
     * instance method of the same name.
     */
    public static void whiteboy(String[] eltaza){
        System.out.println("Hello");
    }

    public static void edinburghshire(String[] opportunist){
        System.out.println("Hello");
    }

    public static void benzoate(String[] args){
        System.out.println("Hello");
    }

    void opportunist(){
        // Counts i from 0 to 9 with an empty body and returns nothing; i exists only inside the
        // for statement.
        for (int i = 0; i < 10; i++){
        }
    }

    void tepee(){
        for (int i = 0; i < 10; i++){
        }
    }

    void contrapuntal(){
        for (int i = 0; i < 10; i++){
        }
    }

    void punningly(){
        for (int i = 0; i < 10; i++){
        }
    }

    Date oily(){
        Date date = new Date();
        return date;
    }

    void eltaza(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date uprisen(){
        Date date = new Date();
        return date;
    }
}
