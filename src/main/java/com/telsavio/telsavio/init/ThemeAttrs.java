/*
 * Holds thirteen theme resource ids in static fields, all starting at UNSET (-1), so a getter
 * returns -1 until its field is written. Each field has its own getter and setter, and setAll
 * writes eight of them in one call. The five fields annotated @LayoutRes (buttonText, accentColor,
 * titleColor, subtitleColor and tintColor) can only be written by their own setters. Each write
 * replaces the stored value, so whichever call runs last decides a field's value.
 */
package com.telsavio.telsavio.init;

import androidx.annotation.DrawableRes;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class ThemeAttrs {
    /**
     * Start value of every field; getters return it for any field that no setter or setAll call
     * has written.
     */
    public static final int UNSET = -1;
    @LayoutRes
    private static int buttonText = ThemeAttrs.UNSET;
    @ColorRes
    private static int shadowRes = ThemeAttrs.UNSET;
    @ColorRes
    private static int dividerRes = ThemeAttrs.UNSET;

    @LayoutRes
    private static int accentColor = ThemeAttrs.UNSET;
    @DrawableRes
    private static int cardColor = ThemeAttrs.UNSET;
    @ColorRes
    private static int iconRes = ThemeAttrs.UNSET;
    @ColorRes
    private static int cornerRes = ThemeAttrs.UNSET;
    @DrawableRes
    private static int bgColor = ThemeAttrs.UNSET;
    @ColorRes
    private static int textSizeRes = ThemeAttrs.UNSET;
    @LayoutRes
    private static int titleColor = ThemeAttrs.UNSET;
    @LayoutRes
    private static int subtitleColor = ThemeAttrs.UNSET;
    @ColorRes
    private static int borderRes = ThemeAttrs.UNSET;
    @LayoutRes
    private static int tintColor = ThemeAttrs.UNSET;

    @LayoutRes
    public static int getButtonText() {
        return buttonText;
    }

    /**
     * The setters take a plain int with no resource annotation, so lint does not check what kind
     * of id is passed.
     */
    public static void setButtonText(int buttonText) {
        ThemeAttrs.buttonText = buttonText;
    }

    @ColorRes
    public static int getShadowRes() {
        return shadowRes;
    }

    public static void setShadowRes(int shadowRes) {
        ThemeAttrs.shadowRes = shadowRes;
    }

    /**
     * Returns UNSET (-1) until setSubtitleColor is called, because setAll never writes this field.
     */
    public static int getSubtitleColor() {
        return ThemeAttrs.subtitleColor;
    }

    public static void setSubtitleColor(int subtitleColor) {
        ThemeAttrs.subtitleColor = subtitleColor;
    }

    public static int getAccentColor() {
        return ThemeAttrs.accentColor;
    }

    public static void setAccentColor(int accentColor) {
        ThemeAttrs.accentColor = accentColor;
    }

    /**
     * The parameter order bgColor, cardColor, iconRes, textSizeRes, borderRes, shadowRes,
     * cornerRes, dividerRes does not follow the field declaration order, and because all are ints
     * a swapped pair still compiles. Calling this after an individual setter overwrites that
     * setter's value for these eight fields.
     */
    public static void setAll(@DrawableRes int bgColor,
                              @DrawableRes int cardColor,
                              @ColorRes int iconRes,
                              @ColorRes int textSizeRes,
                              @ColorRes int borderRes,
                              @ColorRes int shadowRes,
                              @ColorRes int cornerRes,
                              @ColorRes int dividerRes) {
        ThemeAttrs.bgColor = bgColor;
        ThemeAttrs.cardColor = cardColor;
        ThemeAttrs.iconRes = iconRes;
        ThemeAttrs.textSizeRes = textSizeRes;
        ThemeAttrs.borderRes = borderRes;
        ThemeAttrs.shadowRes = shadowRes;
        ThemeAttrs.cornerRes = cornerRes;
        ThemeAttrs.dividerRes = dividerRes;
    }

    /**
     * setAll never writes tintColor, so only setTintColor changes it.
     */
    public static int getTintColor() {
        return ThemeAttrs.tintColor;
    }

    public static void setTintColor(int tintColor) {
        ThemeAttrs.tintColor = tintColor;
    }

    @ColorRes
    public static int getCornerRes() {
        return cornerRes;
    }

    public static void setCornerRes(int cornerRes) {
        ThemeAttrs.cornerRes = cornerRes;
    }

    @DrawableRes
    public static int getBgColor() {
        return bgColor;
    }

    public static void setBgColor(int bgColor) {
        ThemeAttrs.bgColor = bgColor;
    }

    @ColorRes
    public static int getTextSizeRes() {
        return textSizeRes;
    }

    public static void setTextSizeRes(int textSizeRes) {
        ThemeAttrs.textSizeRes = textSizeRes;
    }

    @LayoutRes
    public static int getTitleColor() {
        return titleColor;
    }

    /**
     * titleColor is also outside setAll, so this setter is its only writer.
     */
    public static void setTitleColor(int titleColor) {
        ThemeAttrs.titleColor = titleColor;
    }

    @ColorRes
    public static int getBorderRes() {
        return borderRes;
    }

    public static void setBorderRes(int borderRes) {
        ThemeAttrs.borderRes = borderRes;
    }

    @ColorRes
    public static int getIconRes() {
        return iconRes;
    }

    public static void setIconRes(int iconRes) {
        ThemeAttrs.iconRes = iconRes;
    }

    @DrawableRes
    public static int getCardColor() {
        return cardColor;
    }

    public static void setCardColor(int cardColor) {
        ThemeAttrs.cardColor = cardColor;
    }

    @ColorRes
    public static int getDividerRes() {
        return dividerRes;
    }

    public static void setDividerRes(int dividerRes) {
        ThemeAttrs.dividerRes = dividerRes;
    }
}
