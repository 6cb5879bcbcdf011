// Stand-in for the ad SDK, which can't be had here: makes the platforms the app registers.
package com.sdk.ad;

import android.os.Bundle;

import com.sdk.ad.base.model.AdPlatform;

public class AdPlatformFactory {
    public static AdPlatform create(String name, String appId, String appKey, boolean debug, boolean test, Bundle extras) {
        return new AdPlatform(name, appId, appKey, debug, test, extras);
    }
}
