/*
 * Keeps no fields, so its members share no state and need no call order. Two static methods print
 * a greeting, three return a fresh Date, one always throws, one compares clock reads and three
 * only count from zero to nine.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class connection_2
{
    public static void oily(String[] args)
    {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args)
    {
        System.out.println("Hello");
    }
    void eltaza()
    {
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            // The caught checked Exception becomes the cause, so callers see an unchecked
            // RuntimeException on every call.
            throw new RuntimeException (e);
        }
    }
    Date edinburghshire()
    {
        return new Date();
    }
    Date opportunist()
    {
        return new Date();
    }
    void tepee()
    {
        long start_time = System.currentTimeMillis();
        // Equal readings within one millisecond print the middle line.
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
    Date uprisen()
    {
        return new Date();
    }
    void benzoate()
    {
        for (int j=0; j<10; j++)
{

}
    }
    void contrapuntal()
    {
        for (int j=0; j<10; j++)
{

}
    }
    void punningly()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
