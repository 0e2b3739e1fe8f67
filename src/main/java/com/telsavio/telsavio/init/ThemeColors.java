/*
 * Holds three color resource ids, defaulting to the app's text_gray, white and black colors, and
 * returns them through getters. setColors replaces all three together, so to change one, pass the
 * current values of the other two.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.DrawableRes;
import androidx.annotation.ColorRes;

public class ThemeColors {
    @ColorRes
    private static int textGrayColor = com.qualeren.art.ai.R.color.text_gray;
    @DrawableRes
    private static int whiteColor = com.qualeren.art.ai.R.color.white;
    @ColorRes
    private static int blackColor = com.qualeren.art.ai.R.color.black;

    @ColorRes
    public static int getTextGrayColor() {
        return textGrayColor;
    }

    @DrawableRes
    public static int getWhiteColor() {
        return whiteColor;
    }

    @ColorRes
    public static int getBlackColor() {
        return blackColor;
    }

    public static void setColors(@ColorRes int textGray, @DrawableRes int white, @ColorRes int black) {
        textGrayColor = textGray;
        whiteColor = white;
        blackColor = black;
    }
}
