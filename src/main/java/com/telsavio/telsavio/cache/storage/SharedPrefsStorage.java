/*
 * Persists cache entries as strings in SharedPreferences, picking the preference file from the
 * key. Each public method catches any Throwable, logs it and reports failure as false or null.
 */
package com.telsavio.telsavio.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsStorage {

    public static boolean contains(Context context, String key) {
        try {
            SharedPreferences prefs = getPrefs(context, key);
            return prefs.contains(key);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean remove(Context context, String key) {
        try {
            SharedPreferences.Editor editor = getEditor(context, key);
            // commit writes synchronously and returns whether the write succeeded.
            return editor.remove(key).commit();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> T get(Context context, String key) {
        try {
            SharedPreferences prefs = getPrefs(context, key);
            // The unchecked cast means a caller assigning the result to a non-String type gets a
            // ClassCastException outside this try.
            return (T) prefs.getString(key, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SharedPreferences getPrefs(Context context, String key) throws Throwable {
        // A null context or empty key yields null, so the callers hit a NullPointerException that
        // their catch turns into false or null.
        if (context == null) {
            return null;
        }

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // The second underscore-separated part names the file: "user_token_x" uses
        // base_storage_token, while "token" or "user_" (split drops the trailing empty part) use
        // base_storage_common.
        String[] temp = key.split("_");

        String fileName;

        if (temp.length > 1) {
            fileName = "base_storage_" + temp[1];
        } else {
            fileName = "base_storage_" + "common";
        }

        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static <T> boolean put(Context context, String key, T value) {
        try {
            SharedPreferences.Editor editor = getEditor(context, key);
            // String.valueOf stores a null value as the text "null".
            return editor.putString(key, String.valueOf(value)).commit();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) throws Throwable {
        return getPrefs(context, key).edit();
    }
}
