/*
 * Keeps the running Application in a static field when it is created, so code with no Context of
 * its own can reach it through getContext.
 */
package com.belrinex.cleanmaster.plugin.clean;

import android.app.Application;
import android.content.Context;

public class CleanPlugin extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
