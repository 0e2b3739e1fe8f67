/*
 * Bundles independent members and no fields, so nothing is shared between calls and no order is
 * required. Two static methods print a greeting, two always throw, two return a new Date, two
 * compare clock reads and two loop ten times with empty bodies.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class course_2
{
    public static void punningly(String[] args)
    {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args)
    {
        System.out.println("Hello");
    }
    void benzoate()
    {
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            // Rethrowing as RuntimeException keeps the signature free of a throws clause; getCause
            // returns the Exception with message "Failed".
            throw new RuntimeException (e);
        }
    }
    Date eltaza()
    {
        return new Date();
    }
    void contrapuntal()
    {
        long start_time = System.currentTimeMillis();
        // The less-than branch can only run if the system clock is moved back, since
        // currentTimeMillis follows the wall clock.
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
    void edinburghshire()
    {
        long start_time = System.currentTimeMillis();
        // Same three-way test; a third clock read is taken only when the first test fails.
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
        for (int j=0; j<10; j++)
{

}
    }
    void uprisen()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
