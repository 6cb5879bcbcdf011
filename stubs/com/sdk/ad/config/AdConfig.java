// Stand-in for the ad SDK, which can't be had here: the configuration the app hands to it.
package com.sdk.ad.config;

import com.sdk.ad.base.model.AdPlatform;
import com.sdk.ad.base.model.AdPosition;

import java.util.List;

public interface AdConfig {
    String getVersionName();

    int getVersionCode();

    String getPackageName();

    boolean isDebug();

    String getDeviceId();

    String getMacAddress();

    String getImei();

    List<AdPlatform> getAdPlatforms();

    List<AdPosition> getAdPositions();
}
