// Stand-in for the ad SDK, which can't be had here: an ad position, keeping what it was made with.
package com.sdk.ad.base.model;

import android.os.Bundle;

public class AdPosition {
    public final String codeId;
    public final String name;
    public final String alias;
    public final Bundle extras;

    public AdPosition(String codeId, String name, String alias, Bundle extras) {
        this.codeId = codeId;
        this.name = name;
        this.alias = alias;
        this.extras = extras;
    }
}
