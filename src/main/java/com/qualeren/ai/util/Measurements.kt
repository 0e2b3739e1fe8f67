/*
 * Number extensions for unit conversions. Time values become milliseconds through chained
 * multiplication, dp values become px using the system display density, milliseconds are formatted
 * as mm:ss, and two timestamps are compared by calendar day.
 */
package com.qualeren.ai.util

import android.content.res.Resources

//制定的时间乘以一千转变成毫秒
fun Number.secondsToMillis() = toLong() * 1_000L

//制定的时间乘以60转变成毫秒
fun Number.minutesToMillis() = secondsToMillis() * 60L

// 一小时是多少毫秒
fun Number.hoursToMillis() = minutesToMillis() * 60L

// 一天是多少毫秒
fun Number.daysToMillis() = hoursToMillis() * 24
//获取对应比例的放大倍数
fun Number.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
    // 2.625 gives 26.25 + 0.5, which is 26.
    return ((toFloat() * density) + 0.5f).toInt()
}

fun Number.formatMinutesSeconds(): String {
    val time = toLong()
    val minutes = time / 60000
    // For 125000 ms, minutes is 2 and seconds is 5, giving "02:05". Minutes are not capped at 59.
    val seconds: Int = ((time % 60000) / 1000.0).toInt()
    return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
}

/**
 * 判断两个 Long 时间戳是否在同一天。
 */
fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
    // Both calendars use the default time zone, so the result depends on the device zone.
    val calendar1 = java.util.Calendar.getInstance().apply { timeInMillis = timestamp1 }
    val calendar2 = java.util.Calendar.getInstance().apply { timeInMillis = timestamp2 }

    return calendar1.get(java.util.Calendar.YEAR) == calendar2.get(java.util.Calendar.YEAR) &&
            calendar1.get(java.util.Calendar.DAY_OF_YEAR) == calendar2.get(java.util.Calendar.DAY_OF_YEAR)
}
