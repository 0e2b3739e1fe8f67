/*
 * Three public compile-time string constants; any class that reads them inlines the values, so
 * editing them means recompiling every user.
 */
package com.qualeren.ai.constants;

public class benzoate_2 {

    public static final String benzoate = "WBeVLu3dbLYoXsCKVBdVUZ";
    public static final String eltaza = "BVCAOPsfq7k2";
    public static final String contrapuntal = "w52L3P2VoMfmh6k";

}
