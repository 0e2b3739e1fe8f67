/*
 * An Android activity whose only lifecycle work is inflating one layout in onCreate. The remaining
 * methods keep no fields and never call one another, so they can run in any order and leave no
 * shared state behind.
 */
package com.qualeren.ai.djrocab26;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Cofxva0Activity extends Activity {

    /**
     * Prints a fixed line and ignores args; the main-like signature does not make it a program
     * entry point, because only a method named main is one.
     */
    public static void benzoate(String[] args){
        System.out.println("Hello");
    }

    Date edinburghshire(){
        Date date = new Date();
        return date;
    }

    void opportunist(){
        for (int i = 0; i < 10; i++){
        }
    }

    void punningly(){
        long start = System.currentTimeMillis();

        // The start value and each later read come from separate clock calls, so with start=500,
        // reads of 500 and then 501 pass neither test and print the else message.
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date eltaza(){
        Date date = new Date();
        return date;
    }

    void whiteboy(){
        for (int i = 0; i < 10; i++){
        }
    }

    void uprisen(){
        for (int i = 0; i < 10; i++){
        }
    }

    /**
     * Always ends by throwing an unchecked RuntimeException whose cause is the checked Exception,
     * so callers need no throws clause.
     */
    void contrapuntal(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void tepee(){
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

    protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.visual_com_qualeren_ai_djrocab26_activity_cofxva0);
    }
}
