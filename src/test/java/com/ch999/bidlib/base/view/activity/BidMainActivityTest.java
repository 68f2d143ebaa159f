package com.ch999.bidlib.base.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.ch999.bid.easybuy.fragment.EasyBuyMainFragmentBid;
import com.ch999.bid.request.BaseHeaderInterceptor;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.fragment.NewMessageFragmentBid;
import com.ch999.bidlib.base.view.fragment.PersonFragmentBid;
import com.ch999.lib.jiujicache.JiujiCache;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import config.PreferencesProcess;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The main shell: its tabs switch pages, the message badge and the message centre follow the user's unread messages on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BidMainActivityTest {
    private static final String PAI = "https://m.auction.example/cloudapi_nc/paimai/api/";
    private final Application app = ApplicationProvider.getApplicationContext();

    private static String call(Request request) throws Exception {
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void logIn() throws Exception {
        call(new Request.Builder().url("https://m.auction.example/_stub/reset").build());
        String body = call(new Request.Builder().url(PAI + "userIn/login/v2")
                .post(new FormBody.Builder().add("username", "13800000001").add("password", "abc123456").build()).build());
        NewUserInfo user = new Gson().fromJson(new JSONObject(body).getJSONObject("data").toString(), NewUserInfo.class);
        new MDCache(app).put(BidTools.USER_INFO_KEY, user);
        new OkHttpUtils().initClient(new OkHttpClient.Builder().addInterceptor(new BaseHeaderInterceptor(app)).build(), app, false);
        Utils.init(app);
        PreferencesProcess.init(app, "bid_spre");
        AsynImageUtil.init(app);
        JiujiCache.INSTANCE.init(app);
    }

    @After
    public void logOut() {
        new MDCache(app).remove(BidTools.USER_INFO_KEY);
    }

    @Test
    public void tabsSwitchAndTheMessageBadgeFollowsTheUnreadMessages() throws Exception {
        ActivityController<BidMainActivity> controller = Robolectric.buildActivity(BidMainActivity.class).setup();
        BidMainActivity activity = controller.get();
        View badge = activity.findViewById(R.id.tab_3_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_2_num).getVisibility());

        activity.findViewById(R.id.tab_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment messages = activity.getSupportFragmentManager().findFragmentByTag("bid_main_tab_2");
        assertTrue(messages instanceof NewMessageFragmentBid && messages.isVisible());
        RecyclerView list = messages.requireView().findViewById(R.id.rv_msg_unread);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.getChildAt(0);
        assertEquals("系统消息", ((TextView) first.findViewById(R.id.tv_msg_type)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_unread_num)).getText().toString());

        activity.findViewById(R.id.tab_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bid_main_tab_1") instanceof EasyBuyMainFragmentBid);
        activity.findViewById(R.id.tab_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bid_main_tab_3") instanceof PersonFragmentBid);
        assertTrue(messages.isHidden());

        // a link such as https://m.shop.example/app/tab?tab=2 posts action 13 with the tab index
        BusEvent toTab = new BusEvent(13);
        toTab.setObject(2);
        BusProvider.getInstance().post(toTab);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BidMainActivity.TAB_MESSAGE, activity.getCurrentTab());
        assertTrue(messages.isVisible());

        // reading the type on the server clears the badge at the next refresh
        call(new Request.Builder().url(PAI + "message/setHadRead/v1?type=1").header("Authorization", ((NewUserInfo) new MDCache(app).getObject(BidTools.USER_INFO_KEY)).getToken()).build());
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
