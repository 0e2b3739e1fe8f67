/*
 * Holds two names and a level in static fields: the names start null and the level starts at 0.
 * setNames leaves level untouched. setNamesWithLevel takes level between the two names, so its
 * argument order differs from the field order.
 */
package com.telsavio.telsavio.init;

public class NameHolder {
    private static String firstName;
    private static String secondName;
    private static int level;

    public static String getFirstName() {
        return firstName;
    }

    public static String getSecondName() {
        return secondName;
    }

    public static int getLevel() {
        return level;
    }

    public static void setNames(String firstName, String secondName) {
        NameHolder.firstName = firstName;
        NameHolder.secondName = secondName;
    }

    public static void setNamesWithLevel(String firstName, int level, String secondName) {
        NameHolder.firstName = firstName;
        NameHolder.secondName = secondName;
        NameHolder.level = level;
    }
}
