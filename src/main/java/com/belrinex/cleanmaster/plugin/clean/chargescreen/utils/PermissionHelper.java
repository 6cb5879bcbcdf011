/*
 * Requests a runtime permission from outside an activity. PermissionRequest stores its callback in
 * a static slot and starts PermissionActivity in a new task. That activity asks Android and passes
 * whether the first permission was granted to the stored callback, then finishes. Only one request
 * can wait at a time, since a later request replaces the stored callback.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.ValueCallback;

import com.belrinex.cleanmaster.plugin.clean.CleanPlugin;

public class PermissionHelper {
    private static final PermissionHelper sInstance = new PermissionHelper();
    private static ValueCallback<Boolean> sPendingCallback;

    public static PermissionHelper getInstance() {
        return sInstance;
    }

    public boolean hasPermission(String permission) {
        // Checks against the application context held by CleanPlugin.
        return ContextCompat.checkSelfPermission(CleanPlugin.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static class PermissionRequest {
        private ValueCallback<Boolean> callback;

        public PermissionRequest setCallback(ValueCallback<Boolean> callback) {
            this.callback = callback;
            return this;
        }

        public void request(String permission) {
            sPendingCallback = callback;
            Context context = CleanPlugin.getContext();
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context,
            // which is not an activity.
            context.startActivity(new Intent(context, PermissionActivity.class)
                    .putExtra("permission", permission).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Asks Android for the permission (a runtime request needs an activity) and hands the answer on. */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Request code 1 is not checked when the result comes back.
            ActivityCompat.requestPermissions(this, new String[]{getIntent().getStringExtra("permission")}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The slot is cleared before the callback runs, so each answer is delivered once and
            // the next request starts empty.
            ValueCallback<Boolean> callback = sPendingCallback;
            sPendingCallback = null;
            if (callback != null) {
                // An empty result array, as from a cancelled request, counts as denied.
                callback.onReceiveValue(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
            finish();
        }
    }
}
