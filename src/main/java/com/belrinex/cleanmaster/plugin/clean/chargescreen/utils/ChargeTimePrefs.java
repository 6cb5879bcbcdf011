/*
 * Stores the charge time that was last reported, under its own key; reads 0 until it is set.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

public class ChargeTimePrefs {
    private static final String KEY_LAST_TIME = "chargescreen_last_report_charge_time";

    public static long getLastTime() {
        return ChargeStore.getLong(KEY_LAST_TIME);
    }

    public static void setLastTime(long time) {
        ChargeStore.putLong(KEY_LAST_TIME, time);
    }
}
