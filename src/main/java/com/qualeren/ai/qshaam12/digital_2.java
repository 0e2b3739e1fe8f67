/*
 * Holds unrelated members without fields, so no call depends on another or on order. One static
 * method prints a greeting, two return the current time, three classify fresh clock reads against
 * a start time, two always throw and two run loops with empty bodies.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class digital_2
{
    /**
     * The args array is not used, so the output is the same for any input.
     */
    public static void benzoate(String[] args)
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
        // A read in the same millisecond as start_time passes on to the equality test; if that
        // next read also matches, the middle line prints.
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
    void punningly()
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
    void tepee()
    {
        try
        {
            // The throw always reaches the catch, so the method never returns normally.
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
    }
    void whiteboy()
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
    void eltaza()
    {
        // j runs 0 to 9 and the body is empty, so the call returns with nothing printed or
        // returned.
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
