package com.nwkj.cleanmaster.utils.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class RefreshHelper {
    /** Runs the refresh each time the screen turns on again, for as long as the context lives. */
    public static void register(Context context, final Runnable refresh) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh.run();
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }
}
