// Stand-in for the ad SDK, which can't be had here: an ad platform, keeping what it was made with.
package com.sdk.ad.base.model;

import android.os.Bundle;

public class AdPlatform {
    public final String name;
    public final String appId;
    public final String appKey;
    public final boolean debug;
    public final boolean test;
    public final Bundle extras;

    public AdPlatform(String name, String appId, String appKey, boolean debug, boolean test, Bundle extras) {
        this.name = name;
        this.appId = appId;
        this.appKey = appKey;
        this.debug = debug;
        this.test = test;
        this.extras = extras;
    }
}
