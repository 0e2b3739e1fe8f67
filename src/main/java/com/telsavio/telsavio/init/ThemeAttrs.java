package com.telsavio.telsavio.init;

import androidx.annotation.backwoodsman_2;
import androidx.annotation.clutch_2;
import androidx.annotation.connection_2;

/**
 * Theme attribute ids. UNSET (-1) marks "not configured", so check for it before using a value as
 * a resource id.
 */
public class ThemeAttrs {
    public static final int UNSET = -1;
    @connection_2
    private static int buttonText = ThemeAttrs.UNSET;
    @clutch_2
    private static int shadowRes = ThemeAttrs.UNSET;
    @clutch_2
    private static int dividerRes = ThemeAttrs.UNSET;

    @connection_2
    private static int accentColor = ThemeAttrs.UNSET;
    @backwoodsman_2
    private static int cardColor = ThemeAttrs.UNSET;
    @clutch_2
    private static int iconRes = ThemeAttrs.UNSET;
    @clutch_2
    private static int cornerRes = ThemeAttrs.UNSET;
    @backwoodsman_2
    private static int bgColor = ThemeAttrs.UNSET;
    @clutch_2
    private static int textSizeRes = ThemeAttrs.UNSET;
    @connection_2
    private static int titleColor = ThemeAttrs.UNSET;
    @connection_2
    private static int subtitleColor = ThemeAttrs.UNSET;
    @clutch_2
    private static int borderRes = ThemeAttrs.UNSET;
    @connection_2
    private static int tintColor = ThemeAttrs.UNSET;

    @connection_2
    public static int getButtonText() {
        return buttonText;
    }

    public static void setButtonText(int buttonText) {
        ThemeAttrs.buttonText = buttonText;
    }

    @clutch_2
    public static int getShadowRes() {
        return shadowRes;
    }

    public static void setShadowRes(int shadowRes) {
        ThemeAttrs.shadowRes = shadowRes;
    }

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
     * Overwrites eight fields at once. The remaining five keep their current values.
     */
    public static void setAll(@backwoodsman_2 int bgColor,
                              @backwoodsman_2 int cardColor,
                              @clutch_2 int iconRes,
                              @clutch_2 int textSizeRes,
                              @clutch_2 int borderRes,
                              @clutch_2 int shadowRes,
                              @clutch_2 int cornerRes,
                              @clutch_2 int dividerRes) {
        ThemeAttrs.bgColor = bgColor;
        ThemeAttrs.cardColor = cardColor;
        ThemeAttrs.iconRes = iconRes;
        ThemeAttrs.textSizeRes = textSizeRes;
        ThemeAttrs.borderRes = borderRes;
        ThemeAttrs.shadowRes = shadowRes;
        ThemeAttrs.cornerRes = cornerRes;
        ThemeAttrs.dividerRes = dividerRes;
    }

    public static int getTintColor() {
        return ThemeAttrs.tintColor;
    }

    public static void setTintColor(int tintColor) {
        ThemeAttrs.tintColor = tintColor;
    }

    @clutch_2
    public static int getCornerRes() {
        return cornerRes;
    }

    public static void setCornerRes(int cornerRes) {
        ThemeAttrs.cornerRes = cornerRes;
    }

    @backwoodsman_2
    public static int getBgColor() {
        return bgColor;
    }

    public static void setBgColor(int bgColor) {
        ThemeAttrs.bgColor = bgColor;
    }

    @clutch_2
    public static int getTextSizeRes() {
        return textSizeRes;
    }

    public static void setTextSizeRes(int textSizeRes) {
        ThemeAttrs.textSizeRes = textSizeRes;
    }

    @connection_2
    public static int getTitleColor() {
        return titleColor;
    }

    public static void setTitleColor(int titleColor) {
        ThemeAttrs.titleColor = titleColor;
    }

    @clutch_2
    public static int getBorderRes() {
        return borderRes;
    }

    public static void setBorderRes(int borderRes) {
        ThemeAttrs.borderRes = borderRes;
    }

    @clutch_2
    public static int getIconRes() {
        return iconRes;
    }

    public static void setIconRes(int iconRes) {
        ThemeAttrs.iconRes = iconRes;
    }

    @backwoodsman_2
    public static int getCardColor() {
        return cardColor;
    }

    public static void setCardColor(int cardColor) {
        ThemeAttrs.cardColor = cardColor;
    }

    @clutch_2
    public static int getDividerRes() {
        return dividerRes;
    }

    public static void setDividerRes(int dividerRes) {
        ThemeAttrs.dividerRes = dividerRes;
    }
}
