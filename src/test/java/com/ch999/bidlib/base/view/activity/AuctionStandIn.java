package com.ch999.bidlib.base.view.activity;

import android.content.Context;
import android.os.Looper;

import com.ch999.bid.request.BaseHeaderInterceptor;
import com.ch999.bidbase.data.NewUserInfo;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import config.PreferencesProcess;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The auction screens' tests against the stand-in server: a fresh state, the seeded user logged in, waits on the main looper. */
final class AuctionStandIn {
    static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Resets the server, logs the seeded user in through the login route and gives the app's requests its header interceptor. */
    static NewUserInfo login() {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesProcess.init(app, "bid_spre"); // as BidApplication starts (it is not in the build yet)
        AsynImageUtil.init(app);
        call(new Request.Builder().url("https://m.auction.example/_stub/reset").build(), null);
        JsonObject data = call(new Request.Builder().url(PAI + "userIn/login/v2").post(new FormBody.Builder()
                .add("username", "13800000001").add("password", "abc123456").build()).build(), null).getAsJsonObject("data");
        NewUserInfo user = new Gson().fromJson(data, NewUserInfo.class);
        new MDCache(app).put("newUserData", user);
        new OkHttpUtils().initClient(new OkHttpClient.Builder().addInterceptor(new BaseHeaderInterceptor(app)).build(), app, false);
        return user;
    }

    /** Pays the seeded user's open violation (it blocks offers) through the pay and confirm routes with the SMS code. */
    static void payViolations(NewUserInfo user) {
        String no = get(PAI + "user/violation/allinpay/handle/v1?ids=3001", user).getAsJsonObject("data").get("bizOrderNo").getAsString();
        String code = get("https://m.auction.example/_stub/sms?phone=13800000001", null).get("data").getAsString();
        assertTrue(get(PAI + "user/violation/allinpay/confirmPay/v1?bizOrderNo=" + no + "&verificationCode=" + code, user)
                .get("code").getAsInt() == 0);
    }

    /** GET of a route as the logged-in user; returns the whole answer. */
    static JsonObject get(String url, NewUserInfo user) {
        return call(new Request.Builder().url(url).build(), user);
    }

    private static JsonObject call(Request request, NewUserInfo user) {
        if (user != null) request = request.newBuilder().header("Authorization", user.getToken()).build();
        try (okhttp3.Response r = CLIENT.newCall(request).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private AuctionStandIn() {
    }
}
