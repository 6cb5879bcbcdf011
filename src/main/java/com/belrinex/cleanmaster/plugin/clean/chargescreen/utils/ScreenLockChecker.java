/*
 * Treats the screen as unlocked whenever the keyguard reports it is not locked.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import android.app.KeyguardManager;
import android.content.Context;

public class ScreenLockChecker {
    public static boolean isUnlocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return !keyguardManager.isKeyguardLocked();
    }
}
