package com.ch999.bidlib.base.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.ch999.bid.request.BaseHeaderInterceptor;
import com.ch999.bidbase.JiujiDependencyInitHelper;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidlib.R;
import com.ch999.lib.common.provider.JiujiContextProvider;
import com.dorvarex.imagewalllib.view.ImageWall;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.utils.AsynImageUtil;
import com.github.mzule.activityrouter.router.ExtraTypes;
import com.github.mzule.activityrouter.router.MethodInvoker;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.monkeylu.fastandroid.FastAndroid;

import config.PreferencesProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The refund job through its screens against the stand-in server: apply with a reason and a photo (uploaded through
 * the image wall), the server holds the refund, the result screen; and the form's own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundScreensTest {
    private static final String HOST = "https://m.auction.example/";
    private static final String PAI = HOST + "cloudapi_nc/paimai/api/";
    private final OkHttpClient http = new OkHttpClient();
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        PreferencesProcess.init(app, "bid_spre"); // what BidApplication sets up, while it is not in the build
        AsynImageUtil.init(app);
        JiujiContextProvider.setApplication(app);
        FastAndroid.init(app);
        call(HOST + "_stub/reset", null);
        JSONObject user = call(PAI + "userIn/login/v2", new FormBody.Builder().add("username", "13800000001").add("password", "abc123456").build());
        new MDCache(app).put("newUserData", new Gson().fromJson(user.getString("data"), NewUserInfo.class));
        new OkHttpUtils().initClient(new OkHttpClient.Builder().addInterceptor(new BaseHeaderInterceptor(app)).build(), app, false);
        new JiujiDependencyInitHelper(app).init();
        // RouterMapping_bidlib is not in the build yet: the routes these screens open, typed as it maps them
        ExtraTypes reason = new ExtraTypes();
        reason.setIntExtra(new String[]{"refundId"});
        reason.setBooleanExtra(new String[]{"isEdit", "isReapply"});
        Method map = Routers.class.getDeclaredMethod("map", String.class, Class.class, MethodInvoker.class, ExtraTypes.class);
        map.setAccessible(true);
        map.invoke(null, "app/native/refund_reason", RefunReasonActivity.class, null, reason);
        map.invoke(null, "refun_reason", RefunReasonActivity.class, null, reason);
        map.invoke(null, "refund_result_bid", RefundResultActivity.class, null, new ExtraTypes());
        map.invoke(null, "refund_delivery", RefundDeliveryActivity.class, null, new ExtraTypes());
        map.invoke(null, "app/native/refund_log", RefundLogActivity.class, null, new ExtraTypes());
    }

    @Test
    public void applyWithAReasonAndAPhotoReachesTheServerAndTheResultScreen() throws Exception {
        String orderNo = paidOrder(1001);
        RefunReasonActivity form = openReasonForm(orderNo);
        View item = ((ViewGroup) form.findViewById(R.id.bid_recycler_view)).getChildAt(0);
        item.findViewById(R.id.btn_refun_all).performClick();
        assertEquals("1337", ((TextView) item.findViewById(R.id.refun_price)).getText().toString());
        pickReason(form, item, "质量问题");
        addPhoto(form, item);
        form.findViewById(R.id.bid_btn_submit).performClick();
        Intent result = waitForStart(form, RefundResultActivity.class);
        RefundResultActivity done = Robolectric.buildActivity(RefundResultActivity.class, result).setup().get();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.refund_result_text)).getText().toString());
        JSONObject refund = refunds().getJSONObject(0);
        assertEquals(1, refund.getIntValue("status"));
        assertEquals(2, refund.getIntValue("type"));
        assertEquals(2, refund.getIntValue("tagId"));
        assertEquals(1, refund.getJSONArray("images").size());

    }

    @Test
    public void theFormRefusesMissingReasonAmountsFromThePriceUpAndNoPhoto() throws Exception {
        String orderNo = paidOrder(1005);
        RefunReasonActivity form = openReasonForm(orderNo);
        View item = ((ViewGroup) form.findViewById(R.id.bid_recycler_view)).getChildAt(0);
        item.findViewById(R.id.btn_refun_cash).performClick();
        TextView price = item.findViewById(R.id.refun_price);
        price.setText("1485"); // the deal price itself is refused and cleared
        assertEquals("", price.getText().toString());
        assertEquals("退款金额不能大于等于当前商品金额！", toast());
        price.setText("1484.5");
        form.findViewById(R.id.bid_btn_submit).performClick();
        assertEquals("有商品还未选择退款原因！", toast());
        pickReason(form, item, "其他"); // tag 10 needs a written reason
        form.findViewById(R.id.bid_btn_submit).performClick();
        assertEquals("有商品还未填写退款原因！", toast());
        ((TextView) item.findViewById(R.id.refun_reason)).setText("屏幕有划痕");
        waitFor(() -> {
            form.findViewById(R.id.bid_btn_submit).performClick();
            return "退款商品图片不能为空！".equals(toast());
        });
        assertEquals(0, refunds().size());
    }

    // ---------------------------------------------------------------- the stand-in and the screens

    private JSONObject call(String url, RequestBody body) throws Exception {
        Request.Builder b = new Request.Builder().url(url);
        NewUserInfo user = app == null ? null : (NewUserInfo) new MDCache(app).getObject("newUserData");
        if (user != null) b.header("Authorization", user.getToken());
        if (body != null) b.post(body);
        try (okhttp3.Response r = http.newCall(b.build()).execute()) {
            JSONObject json = JSON.parseObject(r.body().string());
            assertEquals(json.getString("msg"), 0, json.getIntValue("code"));
            return json;
        }
    }

    private RequestBody json(Object o) {
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(o));
    }

    private String paidOrder(int productId) throws Exception {
        String no = call(PAI + "order/direct/buy/v1", new FormBody.Builder().add("productId", "" + productId).build()).getString("data");
        String pay = call(PAI + "order/userCollectApply/v1", json(Collections.singletonMap("orderNoList", new String[]{no})))
                .getJSONObject("data").getString("collectOrderNo");
        String code = call(HOST + "_stub/sms?phone=13800000001", null).getString("data");
        call(PAI + "order/userCollectConfirm/v1", new FormBody.Builder().add("collectOrderNo", pay).add("smsCode", code).build());
        return no;
    }

    private JSONArray refunds() {
        try {
            return call(HOST + "_stub/state", null).getJSONObject("data").getJSONArray("refunds");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The product list of the order, its one row checked, then 下一步 into the reason form. */
    private RefunReasonActivity openReasonForm(String orderNo) {
        RefunApplyActivity pick = Robolectric.buildActivity(RefunApplyActivity.class,
                new Intent(app, RefunApplyActivity.class).putExtra("subId", orderNo)).setup().get();
        RecyclerView products = pick.findViewById(R.id.bid_recycler_view);
        waitFor(() -> products.getAdapter().getItemCount() == 1 && pick.findViewById(R.id.btn_next).isEnabled());
        layout(products);
        products.getChildAt(0).performClick();
        pick.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(pick).getNextStartedActivityForResult().intent;
        RefunReasonActivity form = Robolectric.buildActivity(RefunReasonActivity.class, next).setup().get();
        waitFor(() -> form.reasonTagBean != null);
        return form;
    }

    private void pickReason(Activity form, View item, String tag) {
        item.findViewById(R.id.bid_ll_refun_reason).performClick();
        clickDialogRow(tag);
        assertEquals(tag, ((TextView) item.findViewById(R.id.bid_tv_refun_reason)).getText().toString());
    }

    /** A photo as the picker hands it over: the wall compresses it and the form uploads it. */
    private void addPhoto(Activity form, View item) throws Exception {
        File png = new File(app.getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageWall wall = item.findViewById(R.id.select_img);
        wall.addUriList(Collections.singletonList(Uri.fromFile(png)), true);
        waitFor(() -> wall.getItemCount() == 1 && wall.processSuccess() && !wall.filesData().getFileIds().isEmpty());
    }

    private void clickDialogRow(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.bid_recycler_view);
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    /** The next activity started whose class is {@code type} (earlier starts, such as a page opened for a result, are passed over). */
    private Intent waitForStart(Activity from, Class<?> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && type.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String toast() {
        idle();
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.ch999.bidbase.R.id.tv_info)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
