package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.belrinex.cleanmaster.plugin.clean.CleanPlugin;

public class ChargeScreenHelper {
    /** Prepares the charge info of this showing from the battery state; none when the state is unknown. */
    public static void prepare() {
        Intent battery = CleanPlugin.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        ChargeScreenStatus.sShown = false;
        ChargeScreenStatus.getInstance().setInfo(battery == null ? null : new ChargeScreenStatus.Info(
                battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)));
    }
}
