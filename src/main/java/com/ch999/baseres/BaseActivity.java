/*
 * Base screen for the app's activities: it locks portrait orientation, sets up swipe-back, blocks
 * rapid repeat taps, pins font scale to 1 and shows a no-network banner. onResume registers a
 * connectivity receiver and checks the network, both only after setAgreePolicy(true). Both the
 * receiver and checkNet feed setNetWorkAvailableView, which adds or removes the banner and tracks
 * it through mNetSignal. onDestroy unregisters the receiver, releases swipe-back and calls
 * cancelTag on OkHttpUtils. Subclasses implement findViewById, setUp and refreshView.
 */
package com.ch999.baseres;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ch999.View.MDProgressDialog;
import com.ch999.util.FullScreenUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.mylib.Tools.Tools;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected MDProgressDialog dialog;
    private long lastClickTime;
    /**
     * Non-null only after the receiver has been registered, so it also tells onDestroy whether to
     * unregister.
     */
    private IntentFilter mNetworkFilter;
    //判断是否需要加入视图
    private boolean mNetSignal = true;

    /**
     * When false, isFastDoubleClick always returns false and no taps are dropped.
     */
    private boolean bInterceptFastClick = true;
    /**
     * Static, so one call to setAgreePolicy affects every activity built on this class, including
     * ones already running.
     */
    private static boolean isAgreePolicy = false;

    public static void setAgreePolicy(boolean agreePolicy) {
        isAgreePolicy = agreePolicy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //8.0 透明或悬浮主题下先重置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Runs before super.onCreate; Android 8.0 rejects a fixed orientation on translucent
            // or floating activities, so the stored orientation is cleared first.
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        // On Android 8.0 with a translucent or floating theme, the override below turns this call
        // into a no-op.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        context = this;
        dialog = new MDProgressDialog(context);
        //侧滑返回配置
        SwipeBackHelper.onCreate(this);
        // Swipe-back is enabled with sensitivity 0.5 and edge 100; setSwipeRelateEnable with
        // offset 500 also shifts the page underneath.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)
                .setSwipeSensitivity(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeEdge(100)
                .setSwipeRelateOffset(500);
        //设置状态栏字体颜色
        FullScreenUtils.setFullScreenColor(this, getResources().getColor(R.color.es_w), !isDarkMode());
    }

    private void registerReceiver() {
        // Registers at most once per instance, and never before the policy flag is set, even
        // though onResume calls this each time.
        if (mNetworkFilter == null && isAgreePolicy) {
            mNetworkFilter = new IntentFilter();
            mNetworkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(mNetworkStateReceiver, mNetworkFilter);
        }
    }

    /**
     * 通过反射将 mActivityInfo 的方向重置为未指定
     *
     * @return 是否重置成功
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 当前主题是否透明或悬浮
     */
    public boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Indexes 0 and 1 in the reads below follow the order of this attribute array.
            TypedArray ta = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent,
                    android.R.attr.windowIsFloating});
            boolean isTranslucent = ta.getBoolean(0, false);
            boolean isFloating = ta.getBoolean(1, false);
            if (isTranslucent || isFloating) {
                isTranslucentOrFloating = true;
            }
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Keeps the same condition as onCreate so that no fixed orientation is ever applied to
        // such activities on 8.0.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so a dropped tap never begins a gesture and its later
            // move or up events are not filtered.
            if (isFastDoubleClick()) {
                return true;
            }
        }
        // Exceptions from normal dispatch are printed and the event is reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setbInterceptFastClick(boolean bInterceptFastClick) {
        this.bInterceptFastClick = bInterceptFastClick;
    }

    /**
     * 判断是否快速点击
     *
     * @return 是否快速点击
     */
    private boolean isFastDoubleClick() {
        if (!bInterceptFastClick) {
            return false;
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Updated even when a tap is dropped. For taps at 1000, 1250 and 1500 ms, the last two
        // each come 250 ms after the one before and are both dropped.
        lastClickTime = time;
        return timeD <= 300;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered before the network is checked, so later changes are caught
        // after the first check.
        registerReceiver();
        checkNet();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        // Skipped when registration never happened, because the policy was not agreed.
        if (mNetworkFilter != null) {
            unregisterReceiver(mNetworkStateReceiver);
        }
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
        // A fresh OkHttpUtils instance is created just to call cancelTag with this activity.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.cancelTag(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected boolean isDarkMode() {
        return false;
    }

    private void checkNet() {
        if (isAgreePolicy) {
            // Without the policy flag no check is made and the banner is never shown.
            if (Tools.isNetworkAvailable(context)) {
                setNetWorkAvailableView(true);
            } else {
                setNetWorkAvailableView(false);
            }
        }

    }

    /**
     * 无网络提示布局
     */
    private View mNotWifiLayout;
    /**
     * Reads the active network, with null meaning none, and hands the result to the same banner
     * logic as checkNet.
     */
    private BroadcastReceiver mNetworkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgrs = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgrs.getActiveNetworkInfo();
            boolean isAvailable = info != null && info.isAvailable();
            setNetWorkAvailableView(isAvailable);
        }
    };

    private void setNetWorkAvailableView(boolean isAvailable) {
        if (!isAvailable) {
            // mNetSignal true means no banner is shown, so repeated loss events add only one
            // banner.
            if (mNetSignal) {
                setmNetSignal(false);
                mNotWifiLayout = LayoutInflater.from(context).inflate(R.layout.layout_not_wifi, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout) mNotWifiLayout.findViewById(R.id.ll_wifi_cannot)).setOnClickListener(v -> {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    context.startActivity(intent);
                });
                addContentView(mNotWifiLayout, params);
            }

        } else {
            // Removes the banner only if it is attached, then resets mNetSignal so the next loss
            // can add it again.
            if (mNotWifiLayout != null && mNotWifiLayout.getParent() != null) {
                ((ViewGroup) mNotWifiLayout.getParent()).removeView(mNotWifiLayout);
                setmNetSignal(true);
                mNotWifiLayout = null;
            }
        }
    }

    public abstract void findViewById();

    public abstract void setUp();

    public abstract void refreshView();

    public void loadData() {
    }

    public boolean getmNetSignal() {
        return mNetSignal;
    }

    public void setmNetSignal(boolean mNetSignal) {
        this.mNetSignal = mNetSignal;
    }

    /**
     * Reports only whether the activity is finishing. A destroyed activity that is not finishing
     * still reads as alive.
     */
    public boolean isAlive() {
        if (isFinishing()) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Any system font scale, e.g. 1.3, is reset to 1 on the shared Configuration, so text
            // keeps its designed size.
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }
}
