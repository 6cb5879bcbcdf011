/*
 * Sets up the charge screen once per application context: loads the saved enabled flag into
 * ChargeScreenStatus and registers a receiver that stores the time of each power connection.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.belrinex.cleanmaster.plugin.clean.CleanPlugin;

public class ChargeScreenInit {
    // the application it ran for: one per process
    private static Context sInitContext;

    public static void init() {
        Context context = CleanPlugin.getContext();
        // A repeat call with the same context returns here, so the receiver is not registered a
        // second time.
        if (sInitContext == context) {
            return;
        }
        sInitContext = context;
        ChargeScreenStatus.sEnabled = ChargePrefs.getPreferences(context).getBoolean(ChargeUtils.KEY_PLUGIN_ENABLED, false);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ChargeStore.putLong(ChargeUtils.KEY_CHARGE_TIME, System.currentTimeMillis());
            }
        }, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
    }
}
