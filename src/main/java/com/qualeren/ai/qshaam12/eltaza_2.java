/*
 * Holds only instance members and no fields, so calls are independent and can come in any order.
 * Five methods always throw, one returns the current Date, two compare clock reads with a stored
 * start and two run empty loops.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class eltaza_2
{

    /**
     * Any caller of this method must expect a RuntimeException, since the inner throw is always
     * caught and rethrown.
     */
    void benzoate()
    {
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            // Passing e as the cause keeps the original message "Failed" and its stack trace
            // reachable through getCause.
            throw new RuntimeException (e);
        }
    }
    Date eltaza()
    {
        return new Date();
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
        try
        {
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
    }
    void punningly()
    {
        long start_time = System.currentTimeMillis();
        // The clock is read at most three times; each later read is compared with start_time, not
        // with the other read.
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
            throw new Exception ("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
    }
    void whiteboy()
    {
        long start_time = System.currentTimeMillis();
        // Example: start_time 7000 and later reads of 7000 and 7000 print "Time stood still!".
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
