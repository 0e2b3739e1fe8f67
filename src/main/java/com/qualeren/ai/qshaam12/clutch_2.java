/*
 * Groups unrelated members with no fields, so no state is shared and calls can come in any order.
 * Static methods print a greeting, the Date methods stamp the current time, one method always
 * fails and two compare clock reads.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class clutch_2
{
    public static void eltaza(String[] args)
    {
        System.out.println("Hello");
    }
    public static void uprisen(String[] args)
    {
        System.out.println("Hello");
    }
    public static void whiteboy(String[] args)
    {
        System.out.println("Hello");
    }
    Date benzoate()
    {
        return new Date();
    }
    Date contrapuntal()
    {
        return new Date();
    }
    void oily()
    {
        try
        {
            // Wrapping the checked Exception means every call ends in a RuntimeException whose
            // cause holds "Failed", so no throws clause is needed.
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
        // The clock is read again for each test: with start_time 1000 and later reads of 1001,
        // both tests fail and the else branch prints; the first branch needs the wall clock to be
        // set back between reads.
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
        for (int j=0; j<10; j++)
{

}
    }
}
