// Stand-in for the ad SDK, which can't be had here: makes the positions the app registers.
package com.sdk.ad;

import android.os.Bundle;

import com.sdk.ad.base.model.AdPosition;

public class AdPositionFactory {
    private static final AdPositionFactory sInstance = new AdPositionFactory();

    public static AdPositionFactory getInstance() {
        return sInstance;
    }

    public AdPosition create(String codeId, String name, String alias, Bundle extras) {
        return new AdPosition(codeId, name, alias, extras);
    }
}
