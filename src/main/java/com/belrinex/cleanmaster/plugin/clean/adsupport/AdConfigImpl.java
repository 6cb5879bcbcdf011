/*
 * Supplies the configuration the ad SDK reads through the AdConfig interface: constant version
 * values, the host package name, device identifiers, and two registration lists. getAdPlatforms
 * builds platform entries through AdPlatformFactory. getAdPositions builds each ad position
 * through the AdPositionFactory singleton, pairing a position name with a Bundle of size, type and
 * count options. The only state is the Context passed in, which the package-name and identifier
 * getters depend on.
 */
package com.belrinex.cleanmaster.plugin.clean.adsupport;

import android.content.Context;
import android.os.Bundle;

import com.nwkj.util.DeviceInfoUtils;
import com.qihoo.utils.DeviceUtils;
import com.sdk.ad.AdPlatformFactory;
import com.sdk.ad.AdPositionFactory;
import com.sdk.ad.base.model.AdPlatform;
import com.sdk.ad.base.model.AdPosition;
import com.sdk.ad.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class AdConfigImpl implements AdConfig {

    /**
     * Stored as given and used by getPackageName and the three identifier getters, so a null
     * context fails in those calls rather than in the constructor.
     */
    private Context context;

    public AdConfigImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getVersionName() {
        // A constant that is not read from the installed package, so this value and getVersionCode
        // below are changed here by hand.
        return "1.8.8";
    }

    @Override
    public int getVersionCode() {
        return 10808;
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public boolean isDebug() {
        // Always reports a release build to the SDK, whatever the app's build type.
        return false;
    }

    @Override
    public String getDeviceId() {
        // Each identifier getter delegates to a utility with the stored context and caches
        // nothing, so every SDK call repeats the lookup.
        return DeviceUtils.getDeviceId(context);
    }

    @Override
    public String getMacAddress() {
        return DeviceInfoUtils.getMacAddress(context);
    }

    @Override
    public String getImei() {
        return DeviceInfoUtils.getImei(context);
    }

    /**
     * 注册广告平台
     * */
    @Override
    public List<AdPlatform> getAdPlatforms() {
        // Builds up to four platform entries in a fixed order. Each factory result is added only
        // when non-null, so the list may hold anywhere from zero to four entries, in creation
        // order.
        List<AdPlatform> list = new ArrayList<>();
        // Only the first platform gets these flags: texture view, notification and lock-screen
        // page display are off, and multi-process support is on. The other three receive empty
        // Bundles.
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_texture_view", false);
        bundle.putBoolean("allow_show_notify", false);
        bundle.putBoolean("allow_showpage_screenlock", false);
        bundle.putBoolean("support_multi_process", true);
        AdPlatform cloudgp = AdPlatformFactory.create("", "", "", false, false, bundle);
        if (cloudgp != null) {
            list.add(cloudgp);
        }
        AdPlatform gdtAd = AdPlatformFactory.create("", "", "", false, false, new Bundle());
        if (gdtAd != null) {
            list.add(gdtAd);
        }
        AdPlatform gdtAd1 = AdPlatformFactory.create("", "", "", false, false, new Bundle());
        if (gdtAd1 != null) {
            list.add(gdtAd1);
        }
        AdPlatform baiduAd = AdPlatformFactory.create("", "", "", false, false, new Bundle());
        if (baiduAd != null) {
            list.add(baiduAd);
        }
        return list;
    }

    /**
     * 注册所有广告位
     * */
    @Override
    public List<AdPosition> getAdPositions() {
        // Registers 35 positions in a fixed order, grouped by shared options. Before each group
        // the variable points at a new Bundle, so one group's keys never reach positions created
        // earlier. Within a group, every create call receives the same Bundle instance.
        List<AdPosition> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("ad_width", 1080);
        bundle.putInt("ad_height", 1920);
        bundle.putInt("splash_timeout", 5000);
        // The splash entry has the full 1080x1920 size plus a splash_timeout of 5000.
        list.add(AdPositionFactory.getInstance().create("", "splash_1", "", bundle));
        bundle = new Bundle();
        // These three positions share card_type 5 and ad_pos_type 9 and carry no width or height.
        bundle.putInt("card_type", 5);
        bundle.putInt("ad_pos_type", 9);
        list.add(AdPositionFactory.getInstance().create("", "", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "dispower_charge", "dispower_charge", bundle));
        list.add(AdPositionFactory.getInstance().create("", "calendar_pop", "calendar_pop", bundle));
        bundle = new Bundle();
        // This is the largest group: 18 positions at 600x257 with ad_pos_type 3.
        bundle.putInt("ad_width", 600);
        bundle.putInt("ad_height", 257);
        bundle.putInt("ad_pos_type", 3);
        list.add(AdPositionFactory.getInstance().create("", "main_1", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "main_calendar", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "clean_result", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "antivirus_result", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "wx_clean", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "save_power", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "onekey_speed", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "uninstall_popup", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "lowmem_pop", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "install_pop", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "video_clean", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "power_charge", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "weather_main", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "back_reward", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "weather_notice", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "dust_small", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "water_small", "", bundle));

        bundle = new Bundle();
        bundle.putInt("ad_width", 300);
        bundle.putInt("ad_height", 200);
        bundle.putInt("ad_pos_type", 3);
        list.add(AdPositionFactory.getInstance().create("", "weather_video_forecast_pop", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "weather_forecast_pop", "", bundle));

        bundle = new Bundle();
        bundle.putInt("ad_width", 288);
        bundle.putInt("ad_height", 150);
        bundle.putInt("ad_pos_type", 3);
        list.add(AdPositionFactory.getInstance().create("", "weather_wifi_remind_ad", "", bundle));

        bundle = new Bundle();
        bundle.putInt("ad_width", 1080);
        bundle.putInt("ad_height", 1920);
        // Only this group carries reward_amount, here 3, together with ad_pos_type 5.
        bundle.putInt("reward_amount", 3);
        bundle.putInt("ad_pos_type", 5);
        list.add(AdPositionFactory.getInstance().create("", "unlock_video", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "still_video", "", bundle));

        bundle = new Bundle();
        bundle.putInt("ad_pos_type", 3);
        bundle.putInt("ad_width", 400);
        bundle.putInt("ad_height", 300);
        // This group and the next both ask for ad_count 1 at 400x300 and differ only in
        // ad_pos_type, 3 versus 7.
        bundle.putInt("ad_count", 1);
        list.add(AdPositionFactory.getInstance().create("", "clean_result_feed", "", bundle));

        bundle = new Bundle();
        bundle.putInt("ad_pos_type", 7);
        bundle.putInt("ad_width", 400);
        bundle.putInt("ad_height", 300);
        bundle.putInt("ad_count", 1);
        list.add(AdPositionFactory.getInstance().create("", "main_interstitial", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "weather_desktop_interstitial_ad", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "weather_wifi_remind_second_level_ad", "", bundle));

        bundle = new Bundle();
        // The last group sets only a 500x500 size and no ad_pos_type key, so its four positions
        // rely on how the factory treats the absent key.
        bundle.putInt("ad_width", 500);
        bundle.putInt("ad_height", 500);
        list.add(AdPositionFactory.getInstance().create("", "main_splash_video", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "unlock_fullscreen_video", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "dust_video", "", bundle));
        list.add(AdPositionFactory.getInstance().create("", "water_video", "", bundle));
        return list;
    }
}
