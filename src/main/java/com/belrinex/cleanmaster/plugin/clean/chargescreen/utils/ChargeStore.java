/*
 * Reads and writes long values in the charge-screen preferences through the application context; a
 * key never written reads as 0.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import com.belrinex.cleanmaster.plugin.clean.CleanPlugin;

public class ChargeStore {
    public static void putLong(String key, long value) {
        ChargePrefs.getPreferences(CleanPlugin.getContext()).edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return ChargePrefs.getPreferences(CleanPlugin.getContext()).getLong(key, 0);
    }
}
