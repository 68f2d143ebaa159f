/*
 * Drives the refund screens under Robolectric for the signed-in buyer and checks both what the
 * screens show and the refunds the server stores. Most tests first buy and pay for a product
 * through direct API calls in paidOrder. They then pass through the product picker and the reason
 * form in openReasonForm and apply, choosing a whole-goods or a cash refund, a reason and a photo.
 * Review outcomes are set by calling the server's _stub/refund_review path, after which the list,
 * delivery and log screens are built from intents. Where a screen starts another, the started
 * intent is taken from the shadow activity and that activity is built by hand.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.PAI;
import static com.ch999.bid.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ch999.bid.StandIn;
import com.ch999.bidlib.R;
import com.dorvarex.imagewalllib.view.ImageWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * The refund job through its screens against the stand-in server: apply with a reason and a photo (uploaded through
 * the image wall), the server holds the refund, the result screen; the buyer accepting the amount the platform agreed;
 * the goods sent back and the refund's log; and the form's own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundScreensTest {

    /**
     * Runs before each test, so every test starts signed in as the same buyer.
     */
    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void applyWithAReasonAndAPhotoReachesTheServerAndTheResultScreen() throws Exception {
        // A null amount takes the whole-goods path and submits at once; the result screen is
        // started only after the submit goes through.
        RefunReasonActivity form = apply(1001, null);
        Intent[] started = new Intent[1];
        // The intent is kept in a one-slot array because a lambda can assign to an array element
        // but not to a local; each poll takes the next started intent, so intents for other
        // activities are passed over.
        until(() -> (started[0] = shadowOf(form).getNextStartedActivity()) != null
                && RefundResultActivity.class.getName().equals(started[0].getComponent().getClassName()));
        RefundResultActivity done = Robolectric.buildActivity(RefundResultActivity.class, started[0]).setup().get();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.refund_result_text)).getText().toString());
        JSONObject refund = refunds().getJSONObject(0);
        // The stored status, type and tag codes are checked as plain numbers; the single image is
        // the photo that addPhoto uploaded.
        assertEquals(1, refund.getIntValue("status"));
        assertEquals(2, refund.getIntValue("type"));
        assertEquals(2, refund.getIntValue("tagId"));
        assertEquals(1, refund.getJSONArray("images").size());
    }

    @Test
    public void theBuyerAcceptsTheLowerAmountThePlatformAgreed() throws Exception {
        apply(1001, "1000");
        until(() -> refunds().size() == 1);
        String id = refunds().getJSONObject(0).getString("id");
        // The review agrees to 800, below the 1000 asked, which leaves the buyer to confirm the
        // amount.
        StandIn.get(StandIn.HOST + "_stub/refund_review?result=agree&amount=800&refundId=" + id);
        RefundActivity list = Robolectric.buildActivity(RefundActivity.class, new Intent().putExtra("status", 0)).setup().get();
        View[] button = new View[1];
        // Fragments load their lists asynchronously, so each poll searches every fragment that has
        // a view for the confirm button and keeps it in the one-slot array.
        until(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && (button[0] = shown(f.getView().findViewById(R.id.bid_recycler_view), "确认退款金额")) != null));
        button[0].performClick();
        StandIn.withText(StandIn.dialog(), "同意退款").performClick();
        // Agreeing moves the stored refund to status 3, and the agreed 800, not the 1000 asked,
        // becomes the last ledger entry.
        until(() -> refunds().getJSONObject(0).getIntValue("status") == 3);
        JSONArray ledger = StandIn.state().getJSONArray("ledger"); // refunded to the balance
        assertEquals("+800.00", ledger.getJSONObject(ledger.size() - 1).getString("money"));
    }

    @Test
    public void changingARefundOfTheAmountKeepsTheAmountAsked() throws Exception {
        apply(1001, "1000");
        until(() -> refunds().size() == 1);
        // Opened with status 1 instead, the list offers 修改申请 for the pending refund.
        RefundActivity list = Robolectric.buildActivity(RefundActivity.class, new Intent().putExtra("status", 1)).setup().get();
        View[] button = new View[1];
        until(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && (button[0] = shown(f.getView().findViewById(R.id.bid_recycler_view), "修改申请")) != null));
        button[0].performClick();
        // Changing the application reopens the reason form from the started intent; its single
        // item must show the amount first asked, written with two decimals.
        RefunReasonActivity form = Robolectric.buildActivity(RefunReasonActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ViewGroup items = form.findViewById(R.id.bid_recycler_view);
        until(() -> items.getChildCount() == 1);
        assertEquals("1000.00", ((TextView) items.getChildAt(0).findViewById(R.id.refun_price)).getText().toString());
    }

    @Test
    public void theGoodsAreSentBackAndTheLogShowsIt() throws Exception {
        apply(1001, null);
        until(() -> refunds().size() == 1);
        JSONObject r = refunds().getJSONObject(0);
        StandIn.get(StandIn.HOST + "_stub/refund_review?result=pass&refundId=" + r.getString("id")); // now waits for the goods
        // The delivery screen gets the refund's id as refundIds; the option to post the goods
        // oneself is picked before the courier.
        RefundDeliveryActivity send = Robolectric.buildActivity(RefundDeliveryActivity.class, new Intent().putExtra("refundIds", r.getString("id"))).setup().get();
        send.findViewById(R.id.rb_post_by_self).performClick();
        // The click is repeated inside the condition because an early click opens nothing; the
        // loop ends once the picker dialog titled 物流公司选择 is shown.
        until(() -> {
            send.findViewById(R.id.bid_ll_delivery_company).performClick(); // a toast until the companies are loaded
            return StandIn.withText(StandIn.dialog(), "物流公司选择") != null;
        });
        shown(ShadowDialog.getLatestDialog().findViewById(R.id.bid_recycler_view), "中通快递").performClick();
        ((TextView) send.findViewById(R.id.bid_input_delivery_number)).setText("ZT1001");
        send.findViewById(R.id.bid_btn_conform).performClick();
        // Confirming stores the number and the chosen courier on the refund.
        until(() -> "ZT1001".equals(refunds().getJSONObject(0).getString("expressNo")));
        assertEquals("中通快递", refunds().getJSONObject(0).getString("express"));
        // The log screen is opened for this product and order, and must list a row naming the
        // courier and the number entered.
        RefundLogActivity log = Robolectric.buildActivity(RefundLogActivity.class,
                new Intent().putExtra("productId", "1001").putExtra("orderNo", r.getString("orderNo"))).setup().get();
        until(() -> shown(log.findViewById(R.id.recycler_view), "买家已寄回商品：中通快递 ZT1001") != null);
    }

    @Test
    public void theFormRefusesMissingReasonAmountsFromThePriceUpAndNoPhoto() {
        RefunReasonActivity form = openReasonForm(paidOrder(1005));
        View item = ((ViewGroup) form.findViewById(R.id.bid_recycler_view)).getChildAt(0);
        item.findViewById(R.id.btn_refun_cash).performClick();
        TextView price = item.findViewById(R.id.refun_price);
        price.setText("1485"); // the deal price itself is refused and cleared
        assertEquals("", price.getText().toString());
        assertEquals("退款金额不能大于等于当前商品金额！", toast());
        // 1484.5, half a unit under the refused 1485, is kept, so the check takes fractional
        // amounts below the price.
        price.setText("1484.5");
        // Each submit below fails on the next missing piece in turn (reason, then written reason,
        // then photo) and shows that piece's toast.
        form.findViewById(R.id.bid_btn_submit).performClick();
        assertEquals("有商品还未选择退款原因！", toast());
        pickReason(item, "其他"); // tag 10 needs a written reason
        form.findViewById(R.id.bid_btn_submit).performClick();
        assertEquals("有商品还未填写退款原因！", toast());
        ((TextView) item.findViewById(R.id.refun_reason)).setText("屏幕有划痕"); // read after a pause in typing
        // Submitting repeats until the toast moves on to the missing photo, which shows that the
        // typed reason has been taken.
        until(() -> {
            form.findViewById(R.id.bid_btn_submit).performClick();
            return "退款商品图片不能为空！".equals(toast());
        });
        // No submit got through, so only the seeded refunds exist.
        assertEquals(0, refunds().size());
    }

    @Test
    public void searchingTheOrdersProductsListsOnlyThoseNamedSo() {
        String no = StandIn.order(1001, 1005); // 苹果 手机 1 and 华为 手机 1
        StandIn.pay(no);
        // The picker lists both products of the order; text in the search bar narrows the list to
        // the matching rows.
        RefunApplyActivity pick = Robolectric.buildActivity(RefunApplyActivity.class, new Intent().putExtra("subId", no)).setup().get();
        RecyclerView products = pick.findViewById(R.id.bid_recycler_view);
        until(() -> products.getAdapter().getItemCount() == 2);
        ((TextView) pick.findViewById(R.id.search_bar)).setText("华为");
        until(() -> products.getAdapter().getItemCount() == 1);
        assertNotNull(shown(products, "华为 手机 1"));
    }

    /** The reason form of a new paid order's product, filled (a refund of the amount given, or of the goods) and sent. */
    private static RefunReasonActivity apply(int productId, String amount) throws Exception {
        // A null amount picks the whole-goods refund, whose amount field must already show the
        // full price 1337; any other amount picks the cash refund and types it in. The reason is
        // always 质量问题 and one photo is added before submitting, so callers wait on the server, not
        // the form.
        RefunReasonActivity form = openReasonForm(paidOrder(productId));
        View item = ((ViewGroup) form.findViewById(R.id.bid_recycler_view)).getChildAt(0);
        item.findViewById(amount == null ? R.id.btn_refun_all : R.id.btn_refun_cash).performClick();
        if (amount != null) ((TextView) item.findViewById(R.id.refun_price)).setText(amount);
        else assertEquals("1337", ((TextView) item.findViewById(R.id.refun_price)).getText().toString()); // the whole price
        pickReason(item, "质量问题");
        addPhoto(item);
        form.findViewById(R.id.bid_btn_submit).performClick();
        return form;
    }

    private static String paidOrder(int productId) {
        // Pays without screens: the direct buy returns the order number, the collect apply returns
        // a collect order number, and confirming that with the SMS code sent to the account's
        // phone pays it.
        String no = StandIn.get(PAI + "order/direct/buy/v1?productId=" + productId).getString("data");
        String pay = StandIn.post(PAI + "order/userCollectApply/v1", "{\"orderNoList\":[\"" + no + "\"]}").getJSONObject("data").getString("collectOrderNo");
        StandIn.post(PAI + "order/userCollectConfirm/v1", "{\"collectOrderNo\":\"" + pay + "\",\"smsCode\":\"" + StandIn.sms(StandIn.PHONE) + "\"}");
        return no;
    }

    /** The refunds made here (the seeded buyer's refunds 4201 and 4202 left out). */
    private static JSONArray refunds() {
        JSONArray all = StandIn.state().getJSONArray("refunds");
        // The first two entries are removed before returning, so index 0 is the first refund this
        // test made; subList throws if the server holds fewer than two refunds.
        all.subList(0, 2).clear();
        return all;
    }

    /** The product list of the order, its one row checked, then 下一步 into the reason form. */
    private static RefunReasonActivity openReasonForm(String orderNo) {
        RefunApplyActivity pick = Robolectric.buildActivity(RefunApplyActivity.class,
                new Intent().putExtra("subId", orderNo)).setup().get();
        RecyclerView products = pick.findViewById(R.id.bid_recycler_view);
        // The next button is enabled only once the list has loaded, and the order has one product,
        // so that row is the one checked.
        until(() -> products.getAdapter().getItemCount() == 1 && pick.findViewById(R.id.btn_next).isEnabled());
        layout(products);
        products.getChildAt(0).performClick();
        pick.findViewById(R.id.btn_next).performClick();
        // The picker starts the reason form for a result, so the intent is taken from the
        // for-result queue.
        Intent next = shadowOf(pick).getNextStartedActivityForResult().intent;
        RefunReasonActivity form = Robolectric.buildActivity(RefunReasonActivity.class, next).setup().get();
        // The reason tags load asynchronously and pickReason needs them, so the form is returned
        // only once reasonTagBean is set.
        until(() -> form.reasonTagBean != null);
        return form;
    }

    private static void pickReason(View item, String tag) {
        item.findViewById(R.id.bid_ll_refun_reason).performClick();
        // The dialog's rows are laid out so that they exist as children; every row whose texts
        // contain the tag is clicked, and the wait ends when the item shows that tag.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.bid_recycler_view);
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandIn.texts(rows.getChildAt(i)).contains(tag)) rows.getChildAt(i).performClick();
        }
        until(() -> tag.equals(((TextView) item.findViewById(R.id.bid_tv_refun_reason)).getText().toString()));
    }

    /** A photo as the picker hands it over: the wall compresses it and the form uploads it. */
    private static void addPhoto(View item) throws Exception {
        // A blank 40 by 40 PNG is written to the cache directory and handed to the wall as a file
        // URI.
        File png = new File(item.getContext().getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageWall wall = item.findViewById(R.id.select_img);
        wall.addUriList(Collections.singletonList(Uri.fromFile(png)), true);
        // The wait ends once the wall holds one image, reports processing done and has file ids,
        // so the submit carries the uploaded photo.
        until(() -> wall.getItemCount() == 1 && wall.processSuccess() && !wall.filesData().getFileIds().isEmpty());
    }

    /** The view under the list showing that text, the list laid out. */
    private static View shown(View list, String text) {
        layout(list);
        return StandIn.withText(list, text);
    }

    private static void layout(View v) {
        // Unlike an exact height, an AT_MOST bound of 4000 lets a list measure to its content;
        // layout uses that height, with at least 1 pixel so an empty view still gets non-zero
        // bounds.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
    }

    /** The text of the app's toast shown last. */
    private static String toast() {
        until(() -> true);
        // The app's toast carries its own view, so its text is read from tv_info inside that view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.ch999.bidbase.R.id.tv_info)).getText().toString();
    }
}
