/*
 * Bundles members without fields, so nothing is shared and call order is free. Three static
 * methods print a greeting, four always throw, one compares clock reads, one returns a new Date
 * and one runs an empty loop.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class fanfaron_2
{
    /**
     * args is ignored; each call prints one line.
     */
    public static void benzoate(String[] args)
    {
        System.out.println("Hello");
    }
    public static void edinburghshire(String[] args)
    {
        System.out.println("Hello");
    }
    public static void oily(String[] args)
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
            // Each throwing method here wraps a checked Exception with message "Failed" in a
            // RuntimeException, so callers need no catch block or throws clause.
            throw new RuntimeException (e);
        }
    }
    void contrapuntal()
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
    void opportunist()
    {
        long start_time = System.currentTimeMillis();
        // With start_time 300 and later reads of 301, both tests fail and the forward message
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
    void punningly()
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
    void whiteboy()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
