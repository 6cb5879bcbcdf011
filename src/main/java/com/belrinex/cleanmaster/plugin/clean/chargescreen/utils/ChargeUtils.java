/*
 * Holds the charge-screen preference keys and small helpers: the open flag, the enabled flag, the
 * SDK level and the stored charge start time.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import android.content.Context;
import android.os.Build;

import com.belrinex.cleanmaster.plugin.clean.CleanPlugin;

public class ChargeUtils {
    static final String KEY_PLUGIN_ENABLED = "chargescreen_plugin_enabled";
    static final String KEY_CHARGE_TIME = "chargescreen_charge_time";

    public static void setChargeScreenOpen(Context context, boolean open) {
        ChargePrefs.getPreferences(context).edit().putBoolean("chargescreen_open", open).apply();
    }

    /**
     * Updates the in-memory flag and the saved one together, so this process and the next init
     * agree.
     */
    public static void setPluginEnabled(boolean enabled) {
        ChargeScreenStatus.sEnabled = enabled;
        ChargePrefs.getPreferences(CleanPlugin.getContext()).edit().putBoolean(KEY_PLUGIN_ENABLED, enabled).apply();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The time the current charge began. */
    public static long getChargeTime() {
        // 0 when no power connection has been recorded.
        return ChargeStore.getLong(KEY_CHARGE_TIME);
    }
}
