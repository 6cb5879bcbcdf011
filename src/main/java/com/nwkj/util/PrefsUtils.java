/*
 * Writes a long into the app's default SharedPreferences, not into the charge-screen file.
 */
package com.nwkj.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsUtils {
    public static void put(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }
}
