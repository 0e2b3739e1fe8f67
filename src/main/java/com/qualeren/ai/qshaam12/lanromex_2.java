/*
 * Holds members that share no fields and never call each other, so call order is free. Two static
 * methods print a greeting, four always throw, one compares clock reads and three run empty loops.
 */
package com.qualeren.ai.qshaam12;

public class lanromex_2
{
    public static void benzoate(String[] args)
    {
        System.out.println("Hello");
    }
    public static void contrapuntal(String[] args)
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
            // Wrapping makes the failure unchecked; getCause returns the Exception with message
            // "Failed".
            throw new RuntimeException (e);
        }
    }
    void oily()
    {
        long start_time = System.currentTimeMillis();
        // A read in a later millisecond fails both tests and prints the forward message.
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
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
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
    void edinburghshire()
    {
        // Ten iterations with no body; the method returns with nothing printed or returned.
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
    void tepee()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
