/*
 * Application that exposes itself as a static context, holds static liveness settings, and counts
 * started activities to detect foreground and background switches. The lifecycle callbacks
 * registered in onCreate raise the counter on each start and lower it on each stop. When the count
 * goes from 0 to 1, the IM service is told the app is in the foreground, after a one-second delay
 * and only if the user is logged in. When it drops back to 0, the service is told the app went to
 * the background.
 */
package com.ch999.bidbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.torvinor.im.IMService;
import com.ch999.baseres.BaseAppliction;
import com.ch999.bidbase.utils.BidTools;
import com.gardevex.mylib.Tools.Logs;

import java.util.ArrayList;
import java.util.List;

public class BidBaseApplication extends BaseAppliction {
    public static List<LivenessTypeEnum> livenessList = new ArrayList();
    public static boolean isLivenessRandom = false;
    public static Context context;

    //监听app是否在前台
    public static int mActivityCount = 0;//用于全局变量统计app在前台还是后台


    public static boolean appIsRun() {
        return mActivityCount > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logs.Debug("registactivity->onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Logs.Debug("registactivity->onActivityStarted");

                // Checked before incrementing, so only the first started activity triggers it.
                // When one activity opens another, the new one starts before the old one stops, so
                // the count stays above 0.
                if (mActivityCount == 0) {
                    //切换到前台
                    appEnterForeground();
                }
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logs.Debug("registactivity->onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logs.Debug("registactivity->onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logs.Debug("registactivity->onActivityStopped");
                // Decremented before the check, so only the stop that brings the count from 1 to 0
                // counts as going to the background.
                mActivityCount--;
                if (mActivityCount == 0) {
                    //切换到后台
                    appEnterBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Logs.Debug("registactivity->onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logs.Debug("registactivity->onActivityDestroyed");
            }
        });
    }

    private void appEnterBackground() {
        IMService.getInstance().enterBackground();
    }

    private void appEnterForeground() {
        // The Handler is bound to the looper of the calling thread, here the main thread. The
        // login check runs only after the delay, so it sees the state one second later.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (BidTools.isLogin(context, false)) {
                IMService.getInstance().enterForeground();
            }
        }, 1000);
    }
}
