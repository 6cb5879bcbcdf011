/*
 * Holds process-wide charge-screen state: the enabled and shown flags and one Info with the
 * battery level and plug type; Info.report logs the info and sets the shown flag.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import com.qihoo.appstore.log.LogUtils;

public class ChargeScreenStatus {
    public static boolean sEnabled = false;
    public static boolean sShown = false;
    private static final ChargeScreenStatus sInstance = new ChargeScreenStatus();
    private Info info;

    public static ChargeScreenStatus getInstance() {
        return sInstance;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Package-private, so only this package can replace the info; null means no battery state was
     * known.
     */
    void setInfo(Info info) {
        this.info = info;
    }

    public static class Info {
        private final int level;
        private final int plugged;

        Info(int level, int plugged) {
            this.level = level;
            this.plugged = plugged;
        }

        public void report() {
            LogUtils.info("ChargeScreenStatus", "charge info: level=" + level + "%, plugged=" + plugged);
            sShown = true;
        }
    }
}
