/*
 * Groups members that never touch each other and hold no fields, so call order does not matter.
 * One static method prints a greeting, two return a new Date, three report how later clock reads
 * compare with a saved start time and four loop without a body.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class edinburghshire_2
{
    public static void opportunist(String[] args)
    {
        System.out.println("Hello");
    }
    Date contrapuntal()
    {
        return new Date();
    }
    void edinburghshire()
    {
        long start_time = System.currentTimeMillis();
        // Only a backward change of the wall clock between reads can make this first test true.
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
    Date punningly()
    {
        return new Date();
    }
    void uprisen()
    {
        long start_time = System.currentTimeMillis();
        // A read of start_time plus one fails both tests and prints the forward message.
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
        // Ten passes with an empty body; nothing is returned or printed.
        for (int j=0; j<10; j++)
{

}
    }
    void eltaza()
    {
        for (int j=0; j<10; j++)
{

}
    }
    void tepee()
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
