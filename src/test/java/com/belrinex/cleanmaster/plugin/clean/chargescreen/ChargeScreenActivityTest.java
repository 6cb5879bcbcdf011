package com.belrinex.cleanmaster.plugin.clean.chargescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belrinex.cleanmaster.plugin.clean.R;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargePrefs;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeScreenStatus;
import com.belrinex.cleanmaster.plugin.clean.view.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChargeScreenActivityTest {

    private ChargeScreenActivity launch() {
        return Robolectric.buildActivity(ChargeScreenActivity.class).setup().get();
    }

    @Test
    public void opensOverTheLockScreenOnPageOneOfThree() {
        long before = System.currentTimeMillis();
        ChargeScreenActivity activity = launch();

        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("SP_CHARGE_SCREEN_TIME", 0) >= before);
        assertTrue(ChargePrefs.getPreferences(activity).getBoolean("chargescreen_open", false));
        assertTrue(ChargeScreenStatus.sEnabled);
        assertTrue(ChargePrefs.getPreferences(activity).getLong("chargescreen_plugin_key_show_time", 0) >= before);

        HackyViewPager pager = activity.findViewById(R.id.charge_ex_viewpager_p1);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ImageView background = activity.findViewById(R.id.chargescreen_imageview_background);
        assertEquals(hour >= 6 && hour < 19 ? R.drawable.white_day_background : R.drawable.black_day_background,
                shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(0.42f, activity.findViewById(R.id.chargescreen_black_mask).getAlpha(), 0.001f);
    }
}
