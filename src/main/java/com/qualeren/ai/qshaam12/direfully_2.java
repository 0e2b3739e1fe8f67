/*
 * Collects stand-alone members with no fields, so they share no state and can be called in any
 * order. One static method prints a greeting, two return a new Date, four compare successive clock
 * reads and print which way time moved, and three run empty ten-step loops.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class direfully_2
{
    public static void edinburghshire(String[] args)
    {
        System.out.println("Hello");
    }
    /**
     * The Date holds the milliseconds at construction, so each call returns a separate instance.
     */
    Date eltaza()
    {
        return new Date();
    }
    Date contrapuntal()
    {
        return new Date();
    }
    void oily()
    {
        long start_time = System.currentTimeMillis();
        // start_time is read first; each branch test takes its own later read, so the two tests
        // may see different milliseconds.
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
    void punningly()
    {
        long start_time = System.currentTimeMillis();
        // With start_time 2000 and both later reads at 2000, the first test fails and the second
        // matches, printing the middle line.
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
    void uprisen()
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
    void benzoate()
    {
        for (int j=0; j<10; j++)
{

}
    }
    void opportunist()
    {
        for (int j=0; j<10; j++)
{

}
    }
    void whiteboy()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
