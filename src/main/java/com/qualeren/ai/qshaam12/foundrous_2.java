/*
 * Holds independent members and no fields, so calls share no state and need no order. One static
 * method prints a greeting, three always throw, two compare clock reads with a saved start, two
 * return the current Date and two loop ten times with empty bodies.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class foundrous_2
{
    public static void uprisen(String[] args)
    {
        System.out.println("Hello");
    }
    void contrapuntal()
    {
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            // The checked Exception becomes the cause of the thrown RuntimeException, so its
            // message "Failed" stays reachable.
            throw new RuntimeException (e);
        }
    }
    void edinburghshire()
    {
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
    }
    void oily()
    {
        long start_time = System.currentTimeMillis();
        // Each test makes its own clock call; the less-than case needs a backward change of the
        // clock.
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
    void opportunist()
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
        // Returns a new Date on each call, so changing one result does not affect the next.
        return new Date();
    }
    void tepee()
    {
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
    }
    Date whiteboy()
    {
        return new Date();
    }
    void benzoate()
    {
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
}
