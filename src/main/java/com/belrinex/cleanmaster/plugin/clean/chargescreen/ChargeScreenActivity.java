/*
 * Shows a full-screen page over the keyguard while charging, hosting a three-page ViewPager that
 * opens on its middle page. onCreate prepares the window before any content exists, records show
 * times, and turns the charge-screen setting on at first use. It then builds the pager, registers
 * a broadcast receiver, picks a day or night background and schedules a relaunch check. Swiping to
 * the first page finishes the activity and reports charge information at most once per distinct
 * charge time. onDestroy cancels every pending Handler task and unregisters the receiver.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.nwkj.cleanmaster.utils.helper.RefreshHelper;
import com.nwkj.util.PrefsUtils;
import com.belrinex.cleanmaster.plugin.clean.CleanPlugin;
import com.belrinex.cleanmaster.plugin.clean.R;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.adapter.ChargeScreenPagerAdapter;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.main.indicator.EdgeIndicatorView;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeUtils;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeScreenStatus;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeScreenHelper;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeScreenInit;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeTimePrefs;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.PermissionHelper;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargePrefs;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ChargeStore;
import com.belrinex.cleanmaster.plugin.clean.chargescreen.utils.ScreenLockChecker;
import com.belrinex.cleanmaster.plugin.clean.utils.TimeUtils;
import com.belrinex.cleanmaster.plugin.clean.view.HackyViewPager;
import com.qihoo.appstore.log.LogUtils;

import java.util.Calendar;

public class ChargeScreenActivity extends ChargeScreenBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Shared across instances: cleared in onResume, set in onPause, and read by the receiver when
     * the user unlocks.
     */
    public static boolean sScreenPaused = false;
    /**
     * Counts onCreate calls for the life of the process; nothing in this class resets or reads it.
     */
    public static int createCount = 0;
    private HackyViewPager viewPager;
    private ChargeScreenPagerAdapter pagerAdapter;
    private ImageView backgroundView;
    /**
     * Every delayed task is posted on this Handler, so onDestroy can cancel them all with one
     * call.
     */
    private Handler handler = new Handler();

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored. Registered actions other than the finish
            // action fall to the default branch and do nothing.
            if (intent.getAction() == null) {
                return;
            }
            try {
                switch (intent.getAction()) {
                    case "chargescreen_action_finish_screen":
                        ChargeScreenActivity.this.finish();
                        break;

                    case Intent.ACTION_USER_PRESENT:
                        // Either way this path takes no action: the paused case returns, and the
                        // other case falls through to the empty default.
                        if (sScreenPaused) {
                            return;
                        }

                    default:

                        break;
                }
            } catch (Throwable e) {

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        createCount++;
        // This must run before setContentView in initContentView, because requestWindowFeature
        // throws once content has been added.
        setupWindow();
        super.onCreate(savedInstanceState);
        PrefsUtils.put(this, "SP_CHARGE_SCREEN_TIME", TimeUtils.getCurrentTime());
        ChargeScreenInit.init();
        initState();
        initContentView();
        // Order matters here: initContentView must inflate the layout before startWork looks up
        // the background and mask views.
        startWork();
    }

    private void initState() {
        initChargeState();
    }
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Forces the decor to be installed, so the content container exists for the KitKat
        // branch's findViewById below.
        getWindow().getDecorView();
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        params.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);

        // Lollipop and later color the status bar directly. On KitKat the bar is made translucent,
        // and a transparent view of status-bar height is added to the content container. Older
        // versions get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = findViewById(Window.ID_ANDROID_CONTENT);
            View statusBarView = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(this));
            statusBarView.setBackgroundColor(0);
            contentView.addView(statusBarView, layoutParams);
        }
    }
    
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name. getIdentifier returns 0 for an unknown name,
        // and the height is then 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private void initChargeState() {
        SharedPreferences sp = ChargePrefs.getPreferences(CleanPlugin.getContext());
        // Only the key's presence counts, so a stored false still counts as set. The setting is
        // forced on only when the preferences are missing or never had the key.
        boolean isOpen = sp != null && sp.contains("chargescreen_open");
        // 启动引导开启了充电锁屏
        if (!isOpen) {
            if (LogUtils.isDebug()) {
                LogUtils.debug("ChargeScreenActivity", "通过引导打开了充电锁屏插件");
            }
            ChargeUtils.setChargeScreenOpen(this, true);
            ChargeUtils.setPluginEnabled(true);
        }
        ChargeStore.putLong("chargescreen_plugin_key_alive_time", System.currentTimeMillis());
        ChargeStore.putLong("chargescreen_plugin_key_show_time", System.currentTimeMillis());
    }

    private void initContentView() {
        setContentView(R.layout.chargeactivity);
        initViewPager();
    }

    private void initViewPager() {
        // initViewPager runs from onCreate, onResume and the refresh callback. The pager and
        // adapter are therefore created once and reused on later calls.
        if (viewPager == null) {
            viewPager = findViewById(R.id.charge_ex_viewpager_p1);
            viewPager.addOnPageChangeListener(this);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new ChargeScreenPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            setPagingLocked(false);
        }
        EdgeIndicatorView indicatorView = findViewById(R.id.indicator_view);
        indicatorView.setViewPager(viewPager);

        // Once the adapter holds three pages, repeat calls stop here. The first call sets three
        // pages and moves off page 0, because selecting page 0 finishes the activity. For example,
        // a fresh pager at item 0 becomes item 1, and onPageSelected(1) does nothing.
        if (pagerAdapter.getCount() == 3) {
            return;
        }
        pagerAdapter.setCount(3);
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1);
        }
    }

    private void startWork() {
        registerScreenReceiver();
        updateBackground();
        ChargeScreenHelper.prepare();
        // Outside refresh requests rebuild the pager through the same repeat-safe path.
        RefreshHelper.register(this, () -> initViewPager());
        // Relaunch the screen after a delay if it is no longer shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // After 5000 ms, if the activity is still alive and the device is still
                    // locked, it starts itself again. The check is posted once per onCreate, and
                    // any exception is swallowed.
                    if (isFinishing() || ScreenLockChecker.isUnlocked(ChargeScreenActivity.this)) {
                        return;
                    }
                    Intent intent = new Intent(ChargeScreenActivity.this, ChargeScreenActivity.class);
                    ChargeScreenActivity.this.startActivity(intent);
                    if (LogUtils.isDebug()) {
                        LogUtils.info("ChargeScreenActivity", "======restart ChargeScreenActivity...");
                    }
                } catch (Exception e) {
                }
            }
        }, 5000);
    }

    public void setPagingLocked(boolean locked) {
        // This is a no-op until initViewPager has found the pager.
        if (viewPager != null) {
            viewPager.setLocked(locked);
        }
    }

    private int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public void updateBackground() {
        // Daytime runs from 6:00 up to 18:59. For example, hour 18 gives the white image and hour
        // 19 the black one.
        boolean isDay = getCurrentHour() >= 6 && getCurrentHour() < 19;
        backgroundView = findViewById(R.id.chargescreen_imageview_background);

        backgroundView.setImageResource(isDay ? R.drawable.white_day_background
                : R.drawable.black_day_background);
        View view = findViewById(R.id.chargescreen_black_mask);
        // View.setAlpha exists only from API 11, so older devices keep the mask's layout alpha.
        if (ChargeUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(0.42f);
        }
    }

    public void registerScreenReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("chargescreen_action_finish_screen");
            filter.addAction("chargescreen_action_check_is_alive");
            filter.addAction("chargescreen_action_open_weather");
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(screenReceiver, filter);
        } catch (Throwable e) {
        }
    }

    public void unregisterScreenReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException if registration never succeeded;
            // that exception is swallowed here.
            unregisterReceiver(screenReceiver);
        } catch (Throwable t) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initViewPager();
        sScreenPaused = false;
        // One second after each resume, this asks for coarse location if it is not yet granted.
        // The callback only logs the result.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PermissionHelper.getInstance().hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    new PermissionHelper.PermissionRequest().setCallback(new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean value) {
                            if (LogUtils.isDebug()) {
                                LogUtils.debug("ChargeScreenActivity", "onResume.onReceiveValue.value = " + value);
                            }
                        }
                    }).request(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sScreenPaused = true;
    }

    @Override
    protected void onDestroy() {
        if (backgroundView != null) {
            // Drops the background image so its drawable is released with the activity.
            backgroundView.setImageBitmap(null);
        }
        // Cancels the pending relaunch check and permission request, so neither runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        unregisterScreenReceiver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The adapter gets the back press first, and the default handling runs only if it
        // declines. pagerAdapter is set in onCreate.
        if (!pagerAdapter.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Example: with stored last time T1 and current charge time T2, the info is reported
            // and T2 is stored. Another swipe to page 0 with T2 unchanged reports nothing.
            if (ChargeScreenStatus.sEnabled && !ChargeScreenStatus.sShown) {
                ChargeScreenStatus.Info info = ChargeScreenStatus.getInstance().getInfo();
                if (info != null) {
                    long time = ChargeUtils.getChargeTime();
                    if (time != ChargeTimePrefs.getLastTime()) {
                        info.report();
                        ChargeTimePrefs.setLastTime(time);
                    }
                }
            }
            finish();
        } else if (position > 1) {
            if (findViewById(R.id.charge_cpt_big_container) != null) {
                findViewById(R.id.charge_cpt_big_container).setVisibility(View.GONE);
            } else {
                View view = new View(this);
                view.setId(R.id.charge_cpt_big_container);
                view.setVisibility(View.GONE);
                ((ViewGroup) findViewById(android.R.id.content)).addView(view);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
