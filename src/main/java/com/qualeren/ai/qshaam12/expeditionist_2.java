/*
 * Has no fields, so its members share no state and can be called in any order. Two static methods
 * print a greeting, four test fresh clock reads against a saved start time, two return a new Date,
 * one always throws and one runs an empty loop.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class expeditionist_2
{
    /**
     * Takes a String array that is never read, so null or empty input prints the same line.
     */
    public static void edinburghshire(String[] args)
    {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args)
    {
        System.out.println("Hello");
    }
    void benzoate()
    {
        long start_time = System.currentTimeMillis();
        // Only moving the system clock backward between reads makes this branch run.
        if (System.currentTimeMillis() < start_time)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start_time)
        {
            // Printed when the first later read is not below start_time and the next read equals
            // it.
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date eltaza()
    {
        return new Date();
    }
    void contrapuntal()
    {
        long start_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < start_time)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start_time)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    void oily()
    {
        long start_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < start_time)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start_time)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    Date opportunist()
    {
        return new Date();
    }
    void tepee()
    {
        long start_time = System.currentTimeMillis();
        if (System.currentTimeMillis() < start_time)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == start_time)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }
    void whiteboy()
    {
        try
        {
            // Always caught right below and rethrown unchecked, so the method never returns
            // normally.
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
    }
    void punningly()
    {
        // j counts 0 through 9 with nothing in the body.
        for (int j=0; j<10; j++)
{

}
    }
}
