/*
 * Stores six resource ids in static fields that start at UNSET (-1). There are no single setters:
 * setAll is the only writer and replaces all six in one call. To change one id, pass the current
 * values of the other five, for example taken from the getters. Before setAll runs, every getter
 * returns -1.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.DrawableRes;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public class ThemeResources {
    public static final int UNSET = -1;
    /**
     * The only field without a resource annotation, so lint does not check what kind of id it
     * holds.
     */
    private static int firstRes = ThemeResources.UNSET;
    @StringRes
    private static int secondRes = ThemeResources.UNSET;
    @ColorRes
    private static int thirdRes = ThemeResources.UNSET;
    @DrawableRes
    private static int fourthRes = ThemeResources.UNSET;
    @DrawableRes
    private static int fifthRes = ThemeResources.UNSET;
    @ColorRes
    private static int sixthRes = ThemeResources.UNSET;

    public static int getFirstRes() {
        return firstRes;
    }

    @StringRes
    public static int getSecondRes() {
        return secondRes;
    }

    @ColorRes
    public static int getThirdRes() {
        return thirdRes;
    }

    @DrawableRes
    public static int getFourthRes() {
        return fourthRes;
    }

    public static int getFifthRes() {
        return fifthRes;
    }

    public static int getSixthRes() {
        return sixthRes;
    }

    public static void setAll(int firstRes, @StringRes int secondRes, @ColorRes int thirdRes, @DrawableRes int fourthRes, @DrawableRes int fifthRes, @ColorRes int sixthRes) {
        ThemeResources.firstRes = firstRes;
        ThemeResources.secondRes = secondRes;
        ThemeResources.thirdRes = thirdRes;
        ThemeResources.fourthRes = fourthRes;
        ThemeResources.fifthRes = fifthRes;
        ThemeResources.sixthRes = sixthRes;
    }
}
