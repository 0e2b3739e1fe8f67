/*
 * A stateless class whose members print, loop, return the current Date or throw. None reads shared
 * data or calls another member.
 */
package com.qualeren.ai.djrocab26;

import java.util.Date;

public class bine_2 {

    /**
     * The contrapuntal parameter is never read; the method only prints.
     */
    public static void eltaza(String[] contrapuntal){
        System.out.println("Hello");
    }

    public static void oily(String[] tepee){
        System.out.println("Hello");
    }

    void uprisen(){
        for (int i = 0; i < 10; i++){
        }
    }

    void contrapuntal(){
        // Never completes normally; callers receive a RuntimeException wrapping an Exception with
        // message Failed.
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void tepee(){
        for (int i = 0; i < 10; i++){
        }
    }

    /**
     * Each call builds its own Date, so later calls reflect later times.
     */
    Date whiteboy(){
        Date date = new Date();
        return date;
    }

    Date opportunist(){
        Date date = new Date();
        return date;
    }

    Date edinburghshire(){
        Date date = new Date();
        return date;
    }

    Date benzoate(){
        Date date = new Date();
        return date;
    }

    void punningly(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
