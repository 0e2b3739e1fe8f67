/*
 * Contains only instance members and no fields, so calls share nothing and may run in any order.
 * Three return a new Date stamped at call time, three always throw, one compares clock reads and
 * three run empty loops.
 */
package com.qualeren.ai.qshaam12;

import java.util.Date;

public class dago_2
{

    /**
     * Each call builds a new Date, so two results may differ by the time that passed between
     * calls.
     */
    Date benzoate()
    {
        return new Date();
    }
    Date eltaza()
    {
        return new Date();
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
    Date oily()
    {
        return new Date();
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
    void uprisen()
    {
        long start_time = System.currentTimeMillis();
        // Typical run: with start_time 500 and later reads of 501, both tests fail and the forward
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
    void contrapuntal()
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
    void whiteboy()
    {
        for (int j=0; j<10; j++)
{

}
    }
}
