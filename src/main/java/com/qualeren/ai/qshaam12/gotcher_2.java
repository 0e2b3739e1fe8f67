/*
 * Consists of independent members with no fields, so no state passes between calls and any order
 * works. Two static methods print a greeting, two always throw, three compare later clock reads to
 * a saved start time, one returns a new Date and two run empty loops.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class gotcher_2
{
    /**
     * The args parameter is never read, so even null prints the greeting.
     */
    public static void eltaza(String[] args)
    {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args)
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
            // Control always reaches this catch, so the method ends with an unchecked exception on
            // every call.
            throw new RuntimeException (e);
        }
    }
    void edinburghshire()
    {
        long start_time = System.currentTimeMillis();
        // If the clock is set back between the two reads, this test is true and the first message
        // prints.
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
    void opportunist()
    {
        long start_time = System.currentTimeMillis();
        // With start_time 9000 and both later reads at 9000, the middle message prints.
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
    Date tepee()
    {
        return new Date();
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
    void punningly()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
