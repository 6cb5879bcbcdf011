/*
 * Gives every charge-screen setting one private SharedPreferences file named chargescreen.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ChargePrefs {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("chargescreen", Context.MODE_PRIVATE);
    }
}
