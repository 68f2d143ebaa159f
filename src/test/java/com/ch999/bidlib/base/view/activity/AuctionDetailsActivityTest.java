/*
 * Every test signs in and reaches the detail screen through open, which waits until the product
 * name is shown so the page data has loaded. Results are checked against server state through
 * StandIn.get on PAI routes, so the asserts see what the server recorded, not only what the screen
 * shows. offer drives the bid dialog. The offer test pays the open violation before opening the
 * page, while the blocking test leaves it unpaid and expects the same offer to be refused.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.activity.ImageGalleryActivity;
import com.ch999.bidlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Product detail: it shows the product, an offer raises the price on the server, add to cart puts it in the cart, a report item's photos open in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class AuctionDetailsActivityTest {
    /**
     * 1002 is the product that takes offers, and 1001 the one added to the cart.
     */
    private static final int AUCTION_PRODUCT = 1002, FIXED_PRICE_PRODUCT = 1001;

    private AuctionDetailsActivity open(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionDetailsActivity.class).putExtra("id", productId);
        AuctionDetailsActivity activity = Robolectric.buildActivity(AuctionDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_auction_details_product_name);
        // An empty name means the page data has not arrived yet, so the helper returns only once
        // the text is non-empty.
        until(() -> name.getText().length() > 0);
        return activity;
    }

    private static String serverPrice() {
        // Reads priceStr from the product page route as the server's current price. It is a
        // string, so callers compare it with equals.
        return get(PAI + "product/getProductDetailPage/v2?productId=" + AUCTION_PRODUCT).getJSONObject("data").getString("priceStr");
    }

    private static void offer(AuctionDetailsActivity activity, String price) {
        activity.findViewById(R.id.btn_auction_details_bid).performClick();
        // The newest dialog after the click is taken as the offer dialog, and it must be showing
        // before a price is typed into it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.bid_tv_edit_price)).setText(price);
        dialog.findViewById(R.id.bid_btn_submit).performClick();
    }

    @Test
    public void showsTheProductAndAnOfferRaisesThePrice() {
        signIn();
        // the seeded user's open violation blocks offers: paid through the pay and confirm routes with the SMS code
        String no = get(PAI + "user/violation/allinpay/handle/v1?ids=3001").getJSONObject("data").getString("bizOrderNo");
        assertEquals(0, get(PAI + "user/violation/allinpay/confirmPay/v1?bizOrderNo=" + no + "&verificationCode=" + sms(PHONE)).getIntValue("code"));
        AuctionDetailsActivity activity = open(AUCTION_PRODUCT);
        assertTrue(((TextView) activity.findViewById(R.id.tv_auction_details_product_name)).getText().toString().contains("苹果 手机 2"));
        TextView price = activity.findViewById(R.id.tv_auction_details_price);
        // 1374 is the price before any offer. The blocking test below expects it to stay at that
        // value.
        assertTrue(price.getText().toString().contains("1374"));
        offer(activity, "1500");
        // The server is waited on before the screen, so a raised price on the screen is known to
        // follow a recorded offer.
        until(() -> serverPrice().equals("1500"));
        until(() -> price.getText().toString().contains("1500"));
    }

    @Test
    public void anUnpaidViolationBlocksTheOffer() {
        signIn();
        AuctionDetailsActivity activity = open(AUCTION_PRODUCT);
        offer(activity, "1500");
        Dialog offer = ShadowDialog.getLatestDialog();
        until(() -> dialog() != null && withText(dialog(), "您有未处理的违约单，请先处理违约后再下单") != null); // the check answered
        assertTrue(offer.isShowing()); // the offer dialog stays open
        // The refused offer leaves the server price at 1374.
        assertEquals("1374", serverPrice());
    }

    @Test
    public void addToCartPutsItInTheCart() {
        signIn();
        AuctionDetailsActivity activity = open(FIXED_PRICE_PRODUCT);
        activity.findViewById(R.id.btn_auction_details_add_cart).performClick();
        until(() -> get(PAI + "cart/list/v1").getJSONObject("data").getIntValue("num") == 1);
    }

    @Test
    public void aReportItemWithPhotosOpensThemInTheGallery() {
        signIn();
        AuctionDetailsActivity activity = open(AUCTION_PRODUCT);
        RecyclerView report = activity.findViewById(R.id.rlv_auction_details_report_recycler);
        until(() -> report.getAdapter().getItemCount() > 0);
        // AT_MOST with 4000 lets the list take its full content height, so every report row is
        // bound. The layout then uses that measured height.
        report.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        report.layout(0, 0, 1080, report.getMeasuredHeight());
        View row = withText(report, "边框轻微划痕");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        List<String> photos = gallery.getStringArrayListExtra("source");
        // Three photos are expected, and the first must be the report's first image for product
        // 1002.
        assertEquals(3, photos.size());
        assertTrue(photos.get(0), photos.get(0).contains("report_1002_1"));
    }
}
