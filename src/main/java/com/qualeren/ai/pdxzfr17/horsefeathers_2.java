/*
 * Contains independent helpers with no shared state: three instance methods always throw, two
 * compare later clock reads with a saved start time and print one of three lines, and five static
 * methods print a fixed greeting without reading their arguments.
 */
package com.qualeren.ai.pdxzfr17;

public class horsefeathers_2 {
    void whiteboy() {
        // No path returns normally; the checked Exception is carried as the cause of an unchecked
        // one.
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    void edinburghshire() {
        // Example: start 7000, a second read of 7000 fails the first test, and a third read of
        // 7000 prints the standing-still line.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }



    void tepee() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }



    void benzoate() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }

    static public void punningly (String[] args) {
        System.out.println ("Hello");
    }

    void eltaza() {
        Exception e =new Exception("Failed");
        throw new RuntimeException (e) ;
    }








    static public void opportunist (String[] args) {
        System.out.println ("Hello");
    }





    static public void uprisen (String[] args) {
        System.out.println ("Hello");
    }

    static public void oily (String[] args) {
        System.out.println ("Hello");
    }



    static public void contrapuntal (String[] args) {
        System.out.println ("Hello");
    }






}
