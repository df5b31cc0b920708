/*
 * Reads and writes strings in a SharedPreferences file named on each call, using "configuration"
 * when the store name is null or empty. A missing key reads as "".
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 本地SharedPreferences轻量存储工具
 */
public class PreferenceUtil {
    private static SharedPreferences preferences;

    /**
     * The static field is overwritten on every call, so it only holds the last file opened.
     */
    private static SharedPreferences getPreferences(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            preferences = context.getSharedPreferences("configuration",Context.MODE_PRIVATE);
        } else {
            preferences = context.getSharedPreferences(key,Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static String getString2(Context context, String store, String key) {
        return  getPreferences(context, store).getString(key, "");
    }

    public static void putString(Context context, String store, String key, String value) {
        SharedPreferences.Editor cacheEditor = getPreferences(context, store).edit();
        cacheEditor.putString(key, value);
        // commit writes synchronously before returning.
        cacheEditor.commit();
    }
}
