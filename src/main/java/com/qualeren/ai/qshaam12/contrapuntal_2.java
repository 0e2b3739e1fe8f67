/*
 * Has no fields, so each member stands alone and any call order gives the same effects. Two static
 * methods print a greeting, two methods always throw, two compare clock reads, one returns the
 * current time and three run an empty ten-step loop.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class contrapuntal_2
{
    /**
     * args is never read, so a null array still prints.
     */
    public static void edinburghshire(String[] args)
    {
        System.out.println("Hello");
    }
    public static void opportunist(String[] args)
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
            // Every call ends here; the RuntimeException carries the checked Exception as its
            // cause.
            throw new RuntimeException (e);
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
    void tepee()
    {
        long start_time = System.currentTimeMillis();
        // A separate clock read decides each test; if the millisecond has already passed, the else
        // message prints.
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
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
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
    void whiteboy()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
