package com.ch999.bidlib.base.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.ch999.bid.request.BaseHeaderInterceptor;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.utils.AsynImageUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

import config.PreferencesProcess;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The search and easy-buy tests' set-up: a fresh stand-in server, the app's HTTP client, the seeded user signed in. */
public final class SearchTestEnv {
    public static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";

    private SearchTestEnv() {}

    public static void signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PreferencesProcess.init(app, "bid_spre");
        AsynImageUtil.init(app);
        new OkHttpUtils().initClient(new OkHttpClient.Builder().addInterceptor(new BaseHeaderInterceptor(app)).build(), app, false);
        get("https://m.auction.example/_stub/reset");
        PreferencesProcess.putBoolean(AgreementHelper.AGREEMENT_ACCEPTANCE, true);
        AgreementHelper.init(Object.class, Collections.emptyList(), agreed -> Unit.INSTANCE);
        NewUserInfo info = get(PAI + "userIn/login/v2?username=13800000001&password=abc123456").getObject("data", NewUserInfo.class);
        new MDCache(app).put(BidTools.USER_INFO_KEY, info);
        PreferencesProcess.putString("Authorization", info.getToken());
    }

    public static JSONObject get(String url) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JSON.parseObject(r.body().string());
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** The server's state of the seeded user (1001) under that key. */
    public static Object state(String key) {
        return get("https://m.auction.example/_stub/state").getJSONObject("data").getJSONObject(key).get("1001");
    }

    /** Runs the main looper until the condition holds (answers come on OkHttp's threads). */
    public static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The view under root showing that text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
