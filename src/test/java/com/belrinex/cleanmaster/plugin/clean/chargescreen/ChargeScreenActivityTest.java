/*
 * Robolectric tests for ChargeScreenActivity. They drive it through its lifecycle, broadcasts,
 * pager and the looper clock, and check what it writes to preferences, ChargeScreenStatus and the
 * log, and which activities it starts. Helpers launch a fully set-up activity and idle the main
 * looper for whole seconds. One helper seeds a sticky 50% battery state before launch and sends a
 * power connection after it. Another checks whether the next started activity is a charge screen.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belrinex.cleanmaster.plugin.clean.R;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargePrefs;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.adapter.ChargeScreenPagerAdapter;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeScreenStatus;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeTimePrefs;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeUtils;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.PermissionHelper;
import com.belrinex.cleanmaster.plugin.clean.view.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeScreenActivityTest {
    /**
     * Action of the broadcast that tells the screen to close.
     */
    private static final String FINISH = "chargescreen_action_finish_screen";
    private final Application app = RuntimeEnvironment.getApplication();

    private ChargeScreenActivity launch() {
        // setup runs create, start, post-create, resume and visible, so each test starts from a
        // resumed screen.
        return Robolectric.buildActivity(ChargeScreenActivity.class).setup().get();
    }

    private static HackyViewPager pager(ChargeScreenActivity activity) {
        return activity.findViewById(R.id.charge_ex_viewpager_p1);
    }

    private static void idleFor(int seconds) {
        // Advances the paused main looper and runs posted work that falls due within that time; 0
        // runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private ChargeScreenActivity launchAt50PercentAndCharge() {
        // Sticky, so a battery query made during launch sees level 50 of scale 100.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ChargeScreenActivity activity = launch();
        // Sent after launch so a receiver registered during launch records the charge time;
        // idleFor(0) delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idleFor(0);
        return activity;
    }

    private void assertRelaunched(boolean relaunched) {
        // Takes the next queued start, so each call uses up one started activity; null means
        // nothing was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(relaunched, started != null
                && started.getComponent().getClassName().equals(ChargeScreenActivity.class.getName()));
    }

    @Test
    public void opensOverTheLockScreenOnPageOneOfThree() {
        long before = System.currentTimeMillis();
        ChargeScreenActivity activity = launch();

        int flags = activity.getWindow().getAttributes().flags;
        // The screen must show over the keyguard and cover the status bar.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Launch stamps its time in the default preferences and a show time in the charge-screen
        // file, both no earlier than before.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("SP_CHARGE_SCREEN_TIME", 0) >= before);
        assertTrue(ChargePrefs.getPreferences(activity).getBoolean("chargescreen_open", false));
        assertTrue(ChargeScreenStatus.sEnabled);
        assertTrue(ChargePrefs.getPreferences(activity).getLong("chargescreen_plugin_key_show_time", 0) >= before);

        // Three pages, opening on the middle one.
        assertEquals(3, pager(activity).getAdapter().getCount());
        assertEquals(1, pager(activity).getCurrentItem());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ImageView background = activity.findViewById(R.id.chargescreen_imageview_background);
        // The day background runs from hour 6 up to but not including 19; other hours get the
        // night background.
        assertEquals(hour >= 6 && hour < 19 ? R.drawable.white_day_background : R.drawable.black_day_background,
                shadowOf(background.getDrawable()).getCreatedFromResId());
        // The dark mask sits over the background at 0.42 alpha.
        assertEquals(0.42f, activity.findViewById(R.id.chargescreen_black_mask).getAlpha(), 0.001f);
    }

    @Test
    public void unlockingReportsTheChargeInfoAndCloses() {
        ChargeScreenActivity activity = launchAt50PercentAndCharge();
        // Moving to page 0 is what unlocks the screen here.
        pager(activity).setCurrentItem(0);

        assertTrue(activity.isFinishing());
        assertTrue(ChargeScreenStatus.sShown);
        assertTrue(ChargeUtils.getChargeTime() > 0);
        // The reported charge time becomes the last one, which blocks a second report for the same
        // charge.
        assertEquals(ChargeUtils.getChargeTime(), ChargeTimePrefs.getLastTime());
        // The level in the log comes from 50 * 100 / 100 = 50.
        assertTrue(ShadowLog.getLogsForTag("ChargeScreenStatus").get(0).msg.contains("level=50%"));
    }

    @Test
    public void chargeInfoIsNotReportedForAReportedChargeWhenDisabledOrWhenShown() {
        launchAt50PercentAndCharge();
        // With this charge marked as reported, page 0 only closes the screen.
        ChargeTimePrefs.setLastTime(ChargeUtils.getChargeTime());
        ChargeScreenActivity sameCharge = launch();
        pager(sameCharge).setCurrentItem(0);
        assertFalse(ChargeScreenStatus.sShown);
        assertTrue(sameCharge.isFinishing());

        ChargeTimePrefs.setLastTime(0);
        ChargeScreenActivity disabled = launch();
        // Disabling after launch shows the enabled flag is checked when page 0 is reached, not at
        // launch.
        ChargeUtils.setPluginEnabled(false);
        pager(disabled).setCurrentItem(0);
        assertEquals(0, ChargeTimePrefs.getLastTime());

        ChargeUtils.setPluginEnabled(true);
        ChargeScreenActivity shown = launch();
        // Set after launch so the shown flag alone is what blocks the report.
        ChargeScreenStatus.sShown = true;
        pager(shown).setCurrentItem(0);
        assertEquals(0, ChargeTimePrefs.getLastTime());
        // None of the three cases logged a report.
        assertTrue(ShadowLog.getLogsForTag("ChargeScreenStatus").isEmpty());
    }

    @Test
    public void swipingPastPageOneHidesTheBigContainer() {
        ChargeScreenActivity activity = launch();
        // Reaching page 2 hides the big container.
        pager(activity).setCurrentItem(2);
        View container = activity.findViewById(R.id.charge_cpt_big_container);
        assertEquals(View.GONE, container.getVisibility());

        // Made visible again to show that a return to page 2 hides that same view again.
        container.setVisibility(View.VISIBLE);
        pager(activity).setCurrentItem(1);
        pager(activity).setCurrentItem(2);
        assertSame(container, activity.findViewById(R.id.charge_cpt_big_container));
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void finishBroadcastClosesTheScreenAndOneWithNoActionIsIgnored() {
        ChargeScreenActivity activity = launch();
        // The finish receiver is called directly with an action-less intent and a different action
        // to show both are ignored.
        BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(new Intent(FINISH)).get(0);
        receiver.onReceive(activity, new Intent());
        receiver.onReceive(activity, new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(activity.isFinishing());

        // Only the finish action itself closes the screen.
        app.sendBroadcast(new Intent(FINISH));
        idleFor(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relaunchesAfterFiveSecondsOnlyWhileLocked() {
        // With location granted no permission activity is started, so the only start that can
        // appear is the relaunch.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
        // Keyguard unlocked: no relaunch even after five seconds.
        idleFor(5);
        assertRelaunched(false);

        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        launch();
        // Keyguard locked: idle time adds up, so 4 seconds shows nothing and 1 more, 5 in all,
        // brings the relaunch.
        idleFor(4);
        assertRelaunched(false);
        idleFor(1);
        assertRelaunched(true);
    }

    @Test
    public void asksForCoarseLocationAfterResumeAndHandsOnTheAnswer() {
        // Makes LogUtils.isDebug true for this test.
        ShadowLog.setLoggable("CleanPlugin", Log.DEBUG);
        launch();
        // The permission request starts within one second of resume.
        idleFor(1);
        Intent request = shadowOf(app).getNextStartedActivity();
        PermissionHelper.PermissionActivity asking =
                Robolectric.buildActivity(PermissionHelper.PermissionActivity.class, request).create().get();
        String[] permissions = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, permissions[0]);

        // Answers the request directly; the helper activity then finishes and the screen logs the
        // granted value.
        asking.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(asking.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("ChargeScreenActivity").stream()
                .anyMatch(log -> log.msg.equals("onResume.onReceiveValue.value = true")));
    }

    @Test
    public void asksNothingWhenLocationIsGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
        idleFor(1);
        // Nothing is started when the permission is already held.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backTakesThePagesOwnStepElseCloses() {
        ChargeScreenActivity activity = launch();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the middle page.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.charge_ex_viewpager_p1 + ":1");
        page.getChildFragmentManager().beginTransaction().add(new Fragment(), "step").addToBackStack(null).commit();
        page.getChildFragmentManager().executePendingTransactions();

        // The first back press pops the page's child step; the second, with nothing left to pop,
        // closes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(0, page.getChildFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenTurningOnRunsInitViewPagerAgainWithoutStackingListeners() throws Exception {
        ChargeScreenActivity activity = launch();
        ChargeScreenPagerAdapter adapter = (ChargeScreenPagerAdapter) pager(activity).getAdapter();
        // The count is lowered so the screen-on refresh can be seen restoring it to 3.
        adapter.setCount(2);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idleFor(0);
        assertEquals(3, adapter.getCount());

        // Reads the pager's private listener list by reflection; a size of two means the refresh
        // added no further listener.
        Field listeners = ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        listeners.setAccessible(true);
        assertEquals(2, ((List<?>) listeners.get(pager(activity))).size()); // the screen's and the indicator's
    }

    @Test
    public void lockedPagerTakesNoTouchPaging() {
        ChargeScreenActivity activity = launch();
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Unlocked, the pager consumes a down event.
        assertTrue(pager(activity).onTouchEvent(down));

        activity.setPagingLocked(true);
        // Locked, the same event is neither consumed nor intercepted.
        assertFalse(pager(activity).onTouchEvent(down));
        assertFalse(pager(activity).onInterceptTouchEvent(down));
    }

    @Test
    public void closingDropsTheBackgroundCallbacksAndReceiver() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A locked keyguard and granted location leave a relaunch pending and no permission
        // request, so only the relaunch could appear.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        ActivityController<ChargeScreenActivity> controller = Robolectric.buildActivity(ChargeScreenActivity.class).setup();
        ImageView background = controller.get().findViewById(R.id.chargescreen_imageview_background);
        controller.pause().stop().destroy();

        // After destroy the background drawable no longer holds a bitmap.
        assertEquals(null, ((BitmapDrawable) background.getDrawable()).getBitmap());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(FINISH)).isEmpty());
        // Five seconds after destroy no relaunch has run, so the delayed callback was removed.
        idleFor(5);
        assertRelaunched(false);
    }
}
