/*
 * All members are static and share one piece of state, the token that signIn sets and every
 * request sends, so reset or signIn must come first in a test. reset clears the token, calls quiet
 * to end what an earlier test left running, resets the server and runs the application's start-up
 * again. The Quiet plugin runs quiet once more before each test's environment is built. Tests then
 * read and drive the server through get and post, wait with until, and inspect views with
 * withText, texts and dialog.
 */
package com.ch999.bid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.bid.helper.JiujiAgreementHelper;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.IMBidHelper;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.lib.common.provider.JiujiContextProvider;
import com.ch999.lib.jiujicache.provider.JiujiObjectCacheInitProvider;
import com.ch999.lib.jiujicache.provider.JiujiPreferencesCacheInitProvider;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Bus;
import com.torvinor.im.IMService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

import config.PreferencesProcess;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

/**
 * What the screen tests share (BidApplication has set the app up already): the stand-in server in its
 * start state, the agreement accepted and the seeded user signed in as the login screen keeps it,
 * requests straight to the server (orders bought and paid among them), the main looper run until a condition holds,
 * views found by text and clicked.
 */
public final class StandIn {
    /**
     * Every server url starts here; paths under _stub/ reset, expire and inspect the server rather
     * than serve the app.
     */
    public static final String HOST = "https://m.auction.example/";
    public static final String PAI = HOST + "cloudapi_nc/paimai/api/";
    /**
     * Two seeded accounts sharing one password.
     */
    public static final String PHONE = "13800000001", MERCHANT = "13800000002", PASSWORD = "abc123456";
    /**
     * Separate from the app's client, so quiet's cancelAll never touches it; calls run
     * synchronously on the caller's thread.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Empty until signIn; sent as the Authorization header on every call, and emptied again by
     * reset.
     */
    private static String token = "";

    private StandIn() {}

    /**
     * A fresh server state and the privacy agreement accepted, as after the first launch; what the platform starts
     * before the application is started, and what earlier tests left in the JVM-wide singletons is put out of the way.
     */
    public static Application reset() {
        // Cleared first, so the reset request and any later one go unsigned until signIn.
        token = "";
        quiet();
        get(HOST + "_stub/reset");
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's init providers, which the platform starts before the application and Robolectric does not
        Robolectric.setupContentProvider(JiujiContextProvider.class);
        Robolectric.setupContentProvider(JiujiPreferencesCacheInitProvider.class);
        Robolectric.setupContentProvider(JiujiObjectCacheInitProvider.class);
        // the IM helper (one per JVM) keeps the application it was made with: an earlier test's, whose cache still holds a
        // signed-in user, so a logout here would unbind the IM device without a session, get 1000 and log out again, on and on
        try {
            Field helper = IMBidHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null); // made again on this test's application by createInit below
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferencesProcess.putBoolean(AgreementHelper.AGREEMENT_ACCEPTANCE, true);
        JiujiAgreementHelper.init(app); // reads the flag again
        BidApplication.createInit(app); // the start-up held back until the agreement
        return app;
    }

    /**
     * What an earlier test left going (the JVM, its threads and singletons outlive each test's application) is let
     * end and put out of the way: its requests still in flight, on any client, end first (the server not yet reset
     * under them), and its IM connection is stopped (the stop its teardown posted to the service's looper may have
     * gone with the queue Robolectric empties between tests, leaving it connected); what they and its screens posted
     * to the main looper since (a late 1000 that signs out, a draw of a screen gone) is dropped, as Robolectric drops
     * it between tests; the bus (one per JVM), which hands its last event to each new subscriber, is made afresh,
     * with no earlier application listening, and the screens an earlier test left open (Robolectric destroys none) leave
     * the Otto bus, where they took a later test's events (a payment's SMS code spent on a signing screen's request).
     */
    public static void quiet() {
        // Cancels queued and running calls on the app's shared client.
        com.gardevex.baselib.http.OkHttpUtils.getClient().dispatcher().cancelAll();
        IMService.getInstance().stop();
        // Waits up to 1000 rounds of 10 ms, about 10 s, while the IM connection isn't down or any
        // thread still shows an OkHttp call or an Rx scheduled task; when time runs out it carries
        // on without failing.
        for (int i = 0; i < 1000 && (IMService.getInstance().getConnectState() != IMService.ConnectState.STATE_UNCONNECTED
                || Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(f -> f.getClassName().startsWith("okhttp3.RealCall") || f.getClassName().matches("(rx|io\\.reactivex)\\.internal\\.schedulers\\.Scheduled.*"))); i++) LockSupport.parkNanos(10_000_000);
        // Drops the messages posted to the loopers while waiting.
        ShadowPausedLooper.resetLoopers();
        try {
            Field bus = RxBus.class.getDeclaredField("rxBus");
            bus.setAccessible(true);
            // A fresh serialized BehaviorSubject: earlier subscribers stay on the old subject, and
            // no earlier event is replayed.
            bus.set(RxBus.getInstance(), new SerializedSubject<>(BehaviorSubject.create()));
            Field handlers = Bus.class.getDeclaredField("handlersByType");
            handlers.setAccessible(true);
            ((Map<?, ?>) handlers.get(BusProvider.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Run by Robolectric before it sets up each test's environment (named in META-INF/services): the previous test's
     * timers (a screen's countdown ticking each second) are stopped and what it left going ends, with what runs on Rx's
     * threads, first; Robolectric runs what reaches the main looper meanwhile before it has an application again.
     */
    public static final class Quiet implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (Looper.getMainLooper() == null) return; // the sandbox's first test: none before it
            // Shut down before quiet so its wait for Rx scheduled tasks can end, and started again
            // afterwards so the next test has working schedulers.
            rx.schedulers.Schedulers.shutdown();
            io.reactivex.schedulers.Schedulers.shutdown();
            quiet();
            rx.schedulers.Schedulers.start();
            io.reactivex.schedulers.Schedulers.start();
        }
    }

    /** reset(), then the seeded user signed in at the server, kept where the app reads it. */
    public static NewUserInfo signIn() {
        return signIn(PHONE);
    }

    /** reset(), then the seeded user of that phone (PHONE, MERCHANT) signed in. */
    public static NewUserInfo signIn(String phone) {
        // reset first, so any earlier session is dropped before logging in.
        reset();
        // Logs in through the server's login route with the shared password; the answer's data
        // becomes the NewUserInfo.
        NewUserInfo info = get(PAI + "userIn/login/v2?username=" + phone + "&password=" + PASSWORD).getObject("data", NewUserInfo.class);
        new MDCache(RuntimeEnvironment.getApplication()).put(BidTools.USER_INFO_KEY, info);
        PreferencesProcess.putString("Authorization", info.getToken());
        // Later get and post calls now carry this user's token.
        token = info.getToken();
        return info;
    }

    /** GET of the url as the signed-in user; the whole answer. */
    public static JSONObject get(String url) {
        return call(new Request.Builder().url(url));
    }

    /** POST of a JSON body as the signed-in user; the whole answer. */
    public static JSONObject post(String url, String json) {
        return call(new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    private static JSONObject call(Request.Builder request) {
        // Sends the current token, empty before signIn; the response is closed by
        // try-with-resources.
        try (Response r = HTTP.newCall(request.header("Authorization", token).build()).execute()) {
            // Parses the whole body, envelope and all; callers pick out code or data themselves.
            return JSON.parseObject(r.body().string());
        } catch (Exception e) {
            // Any network or parse failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** The server's whole state. */
    public static JSONObject state() {
        return get(HOST + "_stub/state").getJSONObject("data");
    }

    /** The last SMS code the server sent to that phone. */
    public static String sms(String phone) {
        return get(HOST + "_stub/sms?phone=" + phone).getString("data");
    }

    /** Runs the main looper, its clock moving, until the condition holds (answers come on OkHttp's threads). */
    public static void until(Callable<Boolean> condition) {
        try {
            // At most 3000 rounds. Each advances the main looper's clock 10 ms and runs what is
            // due, checks the condition, then sleeps 10 ms so OkHttp threads can post. That is
            // about 30 s of looper time and 60 s or more of wall time.
            for (int i = 0; i < 3000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                // Checked after each idle; an exception thrown by the condition fails the test.
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View v) {
        v.performClick();
        // Runs what is due now without moving the clock; delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The products bought together as one unpaid order of the signed-in user; its number. */
    public static String order(int... productIds) {
        StringBuilder ids = new StringBuilder();
        // Comma-joined: order(3, 5) sends 3,5; no ids send an empty list.
        for (int id : productIds) ids.append(ids.length() == 0 ? "" : ",").append(id);
        JSONObject r = get(PAI + "order/cart/buy/v1?productIds=" + ids);
        if (r.getIntValue("code") != 0) throw new AssertionError(r);
        return r.getString("data");
    }

    /** The order paid from the balance with the SMS code the server sent, as the payment screen pays. */
    public static void pay(String orderNo) {
        // Two steps: apply for the order's collect number, then confirm with PHONE's latest SMS
        // code, so the signed-in user should be PHONE.
        String no = post(PAI + "order/userCollectApply/v1", "{\"orderNoList\":[\"" + orderNo + "\"]}").getJSONObject("data").getString("collectOrderNo");
        post(PAI + "order/userCollectConfirm/v1", "{\"collectOrderNo\":\"" + no + "\",\"smsCode\":\"" + sms(PHONE) + "\"}");
    }

    /** The first view under root showing that text, or null. */
    public static View withText(View root, String text) {
        // Depth first, parents before children; the whole text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The texts of the text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        // Children in index order, recursively, so the list follows a depth-first walk.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** The view tree of the dialog shown last, or null while none shows (the app's toasts are dialogs). */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none; an earlier dialog still showing is not looked
        // at.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }
}
