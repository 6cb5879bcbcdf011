/*
 * Returns wall-clock time in milliseconds since the epoch.
 */
package com.belrinex.cleanmaster.plugin.clean.utils;

public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
