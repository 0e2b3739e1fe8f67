/*
 * Tells whether two epoch-millisecond times fall on the same calendar day in the default time
 * zone, and defines unit-conversion constants.
 */
package com.bribeza.base.utils;

import java.util.Calendar;

public class TimeUtils {
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_HOUR = 3600000;
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_DAY = 86400;
    public static final int MILLIS_IN_SECOND = 1000;
    public static final long MILLIS_PER_DAY = 86400000L;

    public TimeUtils() {
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        // Fields 6 and 1 are DAY_OF_YEAR and YEAR; one Calendar is reused for both times.
        int day1 = calendar.get(6);
        int year1 = calendar.get(1);
        calendar.setTimeInMillis(time2);
        int day2 = calendar.get(6);
        int year2 = calendar.get(1);
        // The year must match too, since day 40 of two different years has the same day number.
        return year2 == year1 && day2 == day1;
    }
}
