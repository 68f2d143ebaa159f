package com.ch999.bidlib.base.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidlib.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product detail: it shows the product, an offer raises the price on the server, add to cart puts it in the cart. */
@RunWith(RobolectricTestRunner.class)
public class AuctionDetailsActivityTest {
    private static final int AUCTION_PRODUCT = 1002, FIXED_PRICE_PRODUCT = 1001;

    private AuctionDetailsActivity open(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionDetailsActivity.class).putExtra("id", productId);
        AuctionDetailsActivity activity = Robolectric.buildActivity(AuctionDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_auction_details_product_name);
        AuctionStandIn.waitFor("product shown", () -> name.getText().length() > 0);
        return activity;
    }

    private String serverPrice(NewUserInfo user) {
        JsonObject detail = AuctionStandIn.get(AuctionStandIn.PAI + "product/getProductDetailPage/v2?productId=" + AUCTION_PRODUCT, user);
        return detail.getAsJsonObject("data").get("priceStr").getAsString();
    }

    private void offer(AuctionDetailsActivity activity, String price) {
        activity.findViewById(R.id.btn_auction_details_bid).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.bid_tv_edit_price)).setText(price);
        dialog.findViewById(R.id.bid_btn_submit).performClick();
    }

    @Test
    public void showsTheProduct() {
        AuctionStandIn.login();
        AuctionDetailsActivity activity = open(AUCTION_PRODUCT);
        assertTrue(((TextView) activity.findViewById(R.id.tv_auction_details_product_name)).getText().toString().contains("苹果 手机 2"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_auction_details_price)).getText().toString().contains("1374"));
    }

    @Test
    public void anOfferRaisesThePrice() {
        NewUserInfo user = AuctionStandIn.login();
        AuctionStandIn.payViolations(user);
        AuctionDetailsActivity activity = open(AUCTION_PRODUCT);
        offer(activity, "1500");
        AuctionStandIn.waitFor("offer taken", () -> serverPrice(user).equals("1500"));
        TextView price = activity.findViewById(R.id.tv_auction_details_price);
        AuctionStandIn.waitFor("detail reloaded", () -> price.getText().toString().contains("1500"));
    }

    @Test
    public void anUnpaidViolationBlocksTheOffer() {
        NewUserInfo user = AuctionStandIn.login();
        AuctionDetailsActivity activity = open(AUCTION_PRODUCT);
        offer(activity, "1500");
        long end = System.currentTimeMillis() + 1500;
        AuctionStandIn.waitFor("the check answered", () -> System.currentTimeMillis() > end);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1374", serverPrice(user));
    }

    @Test
    public void addToCartPutsItInTheCart() {
        NewUserInfo user = AuctionStandIn.login();
        AuctionDetailsActivity activity = open(FIXED_PRICE_PRODUCT);
        activity.findViewById(R.id.btn_auction_details_add_cart).performClick();
        AuctionStandIn.waitFor("in the cart", () ->
                AuctionStandIn.get(AuctionStandIn.PAI + "cart/list/v1", user).getAsJsonObject("data").get("num").getAsInt() == 1);
    }
}
