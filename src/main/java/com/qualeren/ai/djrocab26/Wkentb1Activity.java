/*
 * An Android activity that shows a single layout from onCreate. Its helpers either print, build a
 * current-time Date or throw. They share no state, so calling one never changes what another
 * returns.
 */
package com.qualeren.ai.djrocab26;

import android.app.Activity;
import android.os.Bundle;

import com.qualeren.art.ai.R;

import java.util.Date;

public class Wkentb1Activity extends Activity {

    /**
     * The args array is never read, so passing null or an empty array prints the same line.
     */
    public static void eltaza(String[] args){
        System.out.println("Hello");
    }

    public static void punningly(String[] args){
        System.out.println("Hello");
    }

    Date oily(){
        Date date = new Date();
        return date;
    }

    void opportunist(){
        // The thrown Exception is caught at once and rethrown wrapped, so getCause() on what
        // escapes returns the original with message Failed.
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

    Date uprisen(){
        Date date = new Date();
        return date;
    }

    Date contrapuntal(){
        Date date = new Date();
        return date;
    }

    void whiteboy(){
        try {
            throw new Exception("Failed");

        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date tepee(){
        Date date = new Date();
        return date;
    }

    Date benzoate(){
        Date date = new Date();
        return date;
    }

    protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // The layout is set in every onCreate, including re-creation after a configuration change,
     // with savedInstanceState non-null in that case.
     setContentView(R.layout.visual_com_qualeren_ai_djrocab26_activity_wkentb1);
    }
}
