package com.ch999.bidlib.base.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.ch999.bid.request.BaseHeaderInterceptor;
import com.ch999.bidbase.JiujiDependencyInitHelper;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.gardevex.baselib.http.OkHttpUtils;
import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.lib.jiujicache.JiujiCache;
import com.ch999.bidbase.utils.JPushUtils;
import com.ch999.xpush.util.JiujiPush;
import com.xuexiang.xpush.core.receiver.AbstractPushReceiver;
import com.ch999.bidbase.utils.SharePreferenceManager;
import com.xuexiang.xutil.XUtil;
import com.ch999.im.imui.utils.IMSPManager;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.monkeylu.fastandroid.FastAndroid;
import com.gardevex.mylib.http.cookie.AddCookiesInterceptor;
import com.gardevex.mylib.http.cookie.ReceivedCookiesInterceptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.Callable;

import config.PreferencesProcess;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the account screens' tests share: the stand-in server (reset, SMS codes, state), the HTTP
 * clients set up as the application sets them up, a signed-in user, and waiting on the main looper.
 */
final class AccountTestEnv {
    static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";
    static final String PHONE = "13800000001", PASSWORD = "abc123456";

    private AccountTestEnv() {}

    /** Takes the push service's answers (alias bound at login, unbound at logout). */
    public static class PushReceiver extends AbstractPushReceiver {}

    /** A fresh server state and the set-up BidApplication makes (preferences, JiujiHttp, OkHttpUtils with the header interceptors). */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        JiujiCache.INSTANCE.init(app); // the manifest's cache providers do this in the app
        new JiujiDependencyInitHelper(app).init();
        PreferencesProcess.init(app, "bid_spre");
        SharePreferenceManager.init(app, "JChat_configs");
        IMSPManager.init(app, "imbid_configs");
        MDRouters.setDefaultScheme("jiuji://");
        AsynImageUtil.init(app);
        FastAndroid.init(app);
        JPushUtils.init(app);
        XUtil.init(app);
        JiujiPush.getInstance().initPushClient(app, 1003, PushReceiver.class);
        IMBidHelper.init(app);
        new OkHttpUtils().initClient(new OkHttpClient.Builder()
                .addInterceptor(new ReceivedCookiesInterceptor(app))
                .addInterceptor(new AddCookiesInterceptor(app))
                .addInterceptor(new BaseHeaderInterceptor(app)).build(), app, false);
        get("https://m.auction.example/_stub/reset");
        PreferencesProcess.putBoolean(AgreementHelper.AGREEMENT_ACCEPTANCE, true); // the privacy policy was agreed at launch
        AgreementHelper.init(LoginActivity.class, Collections.emptyList(), agreed -> Unit.INSTANCE);
        return app;
    }

    static JSONObject get(String url) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** The last SMS code the server sent to that phone. */
    static String sms(String phone) {
        return get("https://m.auction.example/_stub/sms?phone=" + phone).getString("data");
    }

    /** The server's whole state. */
    static JSONObject state() {
        return get("https://m.auction.example/_stub/state").getJSONObject("data");
    }

    /** The user record the server holds for that id. */
    static JSONObject serverUser(int userId) {
        return state().getJSONObject("users").getJSONObject(String.valueOf(userId));
    }

    /** Signs the seeded user in at the server and keeps the session as the login screen does. */
    static NewUserInfo signIn() {
        JSONObject r = get(PAI + "userIn/login/v2?username=" + PHONE + "&password=" + PASSWORD);
        NewUserInfo info = r.getObject("data", NewUserInfo.class);
        new MDCache(RuntimeEnvironment.getApplication()).put(BidTools.USER_INFO_KEY, info);
        PreferencesProcess.putString("Authorization", info.getToken());
        return info;
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // frames and posted work run as time passes
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The texts of the dialog shown last (the app's toasts are dialogs). */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    /** The view tree of the dialog shown last. */
    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts shown under a view (laid out first, as the next frame would). */
    static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The view under root showing that text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
