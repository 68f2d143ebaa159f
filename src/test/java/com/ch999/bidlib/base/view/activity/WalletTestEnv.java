package com.ch999.bidlib.base.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.http.cookie.AddCookiesInterceptor;
import com.gardevex.mylib.http.cookie.ReceivedCookiesInterceptor;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.monkeylu.fastandroid.FastAndroid;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import config.PreferencesProcess;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The wallet tests' set-up: the stand-in server reset, the HTTP clients as the application builds them, the seeded user signed in. */
public final class WalletTestEnv {
    public static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";
    private static String token;

    private WalletTestEnv() {}

    public static NewUserInfo start() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        new JiujiDependencyInitHelper(app).init();
        PreferencesProcess.init(app, "bid_spre");
        AsynImageUtil.init(app);
        FastAndroid.init(app);
        new OkHttpUtils().initClient(new OkHttpClient.Builder()
                .addInterceptor(new ReceivedCookiesInterceptor(app))
                .addInterceptor(new AddCookiesInterceptor(app))
                .addInterceptor(new BaseHeaderInterceptor(app)).build(), app, false);
        call("https://m.auction.example/_stub/reset", null);
        NewUserInfo info = call(PAI + "userIn/login/v2?username=13800000001&password=abc123456", null).getObject("data", NewUserInfo.class);
        new MDCache(app).put(BidTools.USER_INFO_KEY, info);
        PreferencesProcess.putString("Authorization", info.getToken());
        token = info.getToken();
        return info;
    }

    /** A request of the signed-in user straight to the server (GET, or POST of a JSON body). */
    public static JSONObject call(String url, String json) {
        Request.Builder b = new Request.Builder().url(url).header("Authorization", token == null ? "" : token);
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** Binds a card of bank 1 for the signed-in user, as the bind screen would. */
    public static void bindCard(String cardNo) {
        JSONObject r = call(PAI + "allinpay/bank/bindBankCard/v1", "{\"cardNo\":\"" + cardNo + "\",\"bankId\":1}");
        if (r.getIntValue("code") != 0) throw new AssertionError(r);
    }

    public static JSONObject user() {
        return call("https://m.auction.example/_stub/state", null).getJSONObject("data").getJSONObject("users").getJSONObject("1001");
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The texts under a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** The view tree of the dialog shown last, or null while none shows. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    public static List<String> dialogTexts() {
        View d = dialog();
        return d == null ? new ArrayList<>() : texts(d);
    }

    /** The view under root showing that text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
