/*
 * Robolectric tests for AdConfigImpl. One checks the identity values against a seeded ANDROID_ID
 * and IMEI. The other checks the platform and position lists by count, order, selected extras and
 * unique names.
 */
package com.belrinex.cleanmaster.plugin.clean.adsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sdk.ad.base.model.AdPlatform;
import com.sdk.ad.base.model.AdPosition;
import com.sdk.ad.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Does the ad SDK's part: reads what the app hands to it. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdConfig config = new AdConfigImpl(context);

    @Test
    public void answersTheAppsIdentity() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The IMEI is seeded through the TelephonyManager shadow so getImei has a value to return.
        shadowOf(context.getSystemService(TelephonyManager.class)).setImei("861234567890123");

        assertEquals("1.8.8", config.getVersionName());
        assertEquals(10808, config.getVersionCode());
        assertEquals("com.belrinex.cleanmaster.plugin.clean", config.getPackageName());
        assertEquals("a1b2c3", config.getDeviceId());
        // Only the format is checked: six lowercase hex pairs joined by colons.
        assertTrue(config.getMacAddress().matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        assertEquals("861234567890123", config.getImei());
    }

    @Test
    public void listsThePlatformsAndPositions() {
        List<AdPlatform> platforms = config.getAdPlatforms();
        assertEquals(4, platforms.size());
        // Extras are checked by index, so reordering the platform list breaks these assertions.
        assertTrue(platforms.get(0).extras.getBoolean("support_multi_process"));
        assertTrue(platforms.get(1).extras.isEmpty());

        List<AdPosition> positions = config.getAdPositions();
        // Positions are likewise checked by index, so inserting one before index 25 shifts the
        // expected extras.
        assertEquals(35, positions.size());
        assertEquals("splash_1", positions.get(0).name);
        assertEquals(5000, positions.get(0).extras.getInt("splash_timeout"));
        assertEquals("dispower_charge", positions.get(2).alias);
        assertEquals(9, positions.get(2).extras.getInt("ad_pos_type"));
        assertEquals(257, positions.get(5).extras.getInt("ad_height"));
        assertEquals(3, positions.get(25).extras.getInt("reward_amount"));
        assertEquals("water_video", positions.get(positions.size() - 1).name);
        Set<String> names = new HashSet<>();
        for (AdPosition position : positions) {
            // Empty names may repeat; any other name seen twice fails with that name as the
            // message, because Set.add returns false for a duplicate.
            assertTrue(position.name, position.name.isEmpty() || names.add(position.name));
        }
    }
}
