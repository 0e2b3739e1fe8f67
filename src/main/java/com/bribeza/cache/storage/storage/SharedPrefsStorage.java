/*
 * Stores string values in Android shared preferences and picks the preferences file from the key
 * itself. Every read, write, removal and lookup goes through getPrefs with the same key, so a
 * lookup uses the file that its write used.
 */
package com.bribeza.cache.storage.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsStorage {

    /**
     * Requires a non-null context and a non-empty key, because getPrefs returns null for either.
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = getPrefs(context, key);
        return sp.contains(key);
    }

    public static boolean remove(Context context, String key) {
        final SharedPreferences.Editor editor = getEditor(context, key);
        return editor.remove(key).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = getPrefs(context, key);
        return prefs.getString(key, null);
    }

    public static <T> boolean putValue(Context context, String key, T value) {
        try {
            String s = String.valueOf(value);
            // commit writes synchronously and reports success. String.valueOf stores a null value
            // as "null", and any Throwable gives false.
            return getEditor(context, key).putString(key, s).commit();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    private static SharedPreferences getPrefs(Context context, String key) {
        if (context == null) return null;
        if(TextUtils.isEmpty(key)) return null;
        // The part after the first "_" selects the preferences file
        String[] split = key.split("_");
        // For example, "user_token_x" uses "base_storage_token", while "token" or "token_" uses
        // "sp_base_storage_common" because split drops trailing empty parts.
        String name = split.length > 1 ? "base_storage_" + split[1] : "sp_base_storage_common";
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp;
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) {
        return getPrefs(context, key).edit();
    }
}
