/*
 * Reads hardware identifiers: the Wi-Fi MAC address from the connection info, and the IMEI through
 * getImei from API 26 and getDeviceId below it.
 */
package com.nwkj.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfoUtils {
    public static String getMacAddress(Context context) {
        // The Wi-Fi service is taken from the application context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /** The IMEI, or "" when it may not be read (no READ_PHONE_STATE). */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }
}
