/*
 * Holds one ad report's details in process-wide static fields, and set overwrites all eight
 * together. Strings start empty and reward starts false before the first call. The parameter order
 * differs from the field order, so match arguments by position.
 */
package com.telsavio.telsavio.helper;

public class AdReport {

    public static String format = "";
    public static String action = "";
    public static String platform = "";
    public static String scene = "";
    public static String adId = "";
    public static String source = "";
    public static String unitName = "";
    public static boolean reward;

    public static void set(String unitName, String format, String platform, String adId, String scene, String source, String action, boolean reward) {
        AdReport.unitName = unitName;
        AdReport.platform = platform;
        AdReport.format = format;
        AdReport.adId = adId;
        AdReport.scene = scene;
        AdReport.source = source;
        AdReport.action = action;
        AdReport.reward = reward;
    }
}
