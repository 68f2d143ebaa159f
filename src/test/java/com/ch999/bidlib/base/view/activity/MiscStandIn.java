package com.ch999.bidlib.base.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.ch999.bidbase.data.NewUserInfo;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The misc screens' tests: the stand-in API server in its start state, the seeded user logged in as the app keeps it. */
final class MiscStandIn {
    static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    static NewUserInfo login() throws Exception {
        HTTP.newCall(new Request.Builder().url("https://m.auction.example/_stub/reset").build()).execute().close();
        String body = HTTP.newCall(new Request.Builder().url(PAI + "userIn/login/v2")
                .post(new FormBody.Builder().add("username", "13800000001").add("password", "abc123456").build()).build())
                .execute().body().string();
        String data = new JSONObject(body).getJSONObject("data").toString();
        NewUserInfo user = new Gson().fromJson(data, NewUserInfo.class);
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        AsynImageUtil.INSTANCE.init(app, null, (String) null); // as BidApplication does at start
        new MDCache(app).put("newUserData", user);
        new OkHttpUtils().initClient(new OkHttpClient.Builder().addInterceptor(c ->
                c.proceed(c.request().newBuilder().header("Authorization", user.getToken()).build())).build(), null, false);
        return user;
    }

    static JSONObject state() throws Exception {
        return new JSONObject(HTTP.newCall(new Request.Builder().url("https://m.auction.example/_stub/state").build())
                .execute().body().string());
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
