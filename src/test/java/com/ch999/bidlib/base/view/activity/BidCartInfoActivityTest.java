/*
 * Tests the cart screen against a server seeded with user 1001, whose cart, orders and violations
 * the test reads through state(). Before each test three products are added to that cart. open()
 * then builds the screen and waits until all three rows are laid out. pay() clears violation 3001
 * through the server in the tests that must get past the check-out guard, while the violation test
 * leaves it open.
 */
package com.ch999.bidlib.base.view.activity;

import static com.ch999.bid.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart: its rows from the server, a row deleted, the rest checked out into one order; an open violation refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for the three rows
public class BidCartInfoActivityTest {
    private BidCartInfoActivity cart;

    @Before
    public void cartOfThree() {
        signIn();
        // Adds through the server route rather than the UI, so the screen's first load already
        // sees products 1001 to 1003 in that order.
        for (int pid = 1001; pid <= 1003; pid++) get(PAI + "cart/add/v1?productId=" + pid);
    }

    private void open() {
        cart = Robolectric.buildActivity(BidCartInfoActivity.class).setup().get();
        // Counts laid-out child views rather than adapter items, so the row views the tests reach
        // into exist.
        until(() -> rows().getChildCount() == 3);
    }

    private ViewGroup rows() {
        return cart.findViewById(R.id.bid_cartinfo_recycler);
    }

    @Test
    public void deletesARowAndChecksOutTheRest() {
        pay(); // the seeded user's open violation would refuse the check-out
        open();
        // Deletes the third row, product 1003, so the server cart keeps 1001 and 1002 in order.
        rows().getChildAt(2).findViewById(R.id.tv_delate_cart).performClick();
        until(() -> rows().getChildCount() == 2);
        assertEquals("[1001,1002]", state().getJSONObject("cart").getString("1001"));

        // Check-all selects both remaining rows; the total line must equal the two server prices
        // summed with two decimals, so prices 100 and 250 show as ¥350.00.
        cart.findViewById(R.id.ll_cartinfo_checkall).performClick();
        int total = state().getJSONObject("products").getJSONObject("1001").getIntValue("price")
                + state().getJSONObject("products").getJSONObject("1002").getIntValue("price");
        assertEquals(String.format("合计：¥%.2f", (double) total), texts(cart.findViewById(R.id.tv_cartinfo_totalPrice)).get(0));
        cart.findViewById(R.id.tv_cartinfo_submit).performClick();
        until(() -> dialog() != null && withText(dialog(), "购买成功") != null);
        JSONArray orders = state().getJSONArray("orders"); // the seeded buyer's five, then the new one
        assertEquals(6, orders.size());
        // The new order is the sixth, at index 5; it carries both ids and the summed total, and
        // user 1001's cart is left empty.
        assertEquals("[1001,1002]", orders.getJSONObject(5).getString("productIds"));
        assertEquals(total, orders.getJSONObject(5).getIntValue("total"));
        assertEquals("[]", state().getJSONObject("cart").getString("1001"));
    }

    @Test
    public void openViolationRefusesTheCheckOut() {
        open();
        // Only the first row is ticked, yet the check-out is refused; no order is added and all
        // three products stay in the cart.
        rows().getChildAt(0).findViewById(R.id.cb_item_cartinfo).performClick();
        cart.findViewById(R.id.tv_cartinfo_submit).performClick();
        until(() -> dialog() != null && withText(dialog(), "您有未处理的违约单，请先处理违约后再下单") != null);
        assertEquals(5, state().getJSONArray("orders").size()); // only the seeded ones
        assertEquals(3, state().getJSONObject("cart").getJSONArray("1001").size());
    }

    @Test
    public void anEmptiedCartSubmitsNothing() {
        pay();
        open();
        cart.findViewById(R.id.ll_cartinfo_checkall).performClick();
        // Deleting with every row checked and confirming empties the cart; the wait ends when the
        // loading layout shows display layer 1.
        cart.findViewById(R.id.iv_delete).performClick();
        withText(dialog(), "确定").performClick();
        until(() -> ((LoadingLayout) cart.findViewById(R.id.bid_cartinfo_loadinglayout)).getDisplayViewLayer() == 1);
        assertEquals("[]", state().getJSONObject("cart").getString("1001"));

        // Submitting the emptied cart is answered by a dialog, and the order count stays at the
        // seeded five.
        cart.findViewById(R.id.tv_cartinfo_submit).performClick();
        until(() -> dialog() != null && withText(dialog(), "购物车没有数据") != null);
        assertEquals(5, state().getJSONArray("orders").size()); // the deleted rows are not bought
    }

    /** Pays violation 3001 through the routes the violation screen uses, with the SMS code. */
    private static void pay() {
        // The handle route returns a bizOrderNo, which the confirm route takes together with the
        // code sms() reads for PHONE; code 0 means the payment went through.
        String no = get(PAI + "user/violation/allinpay/handle/v1?ids=3001").getJSONObject("data").getString("bizOrderNo");
        assertEquals(0, get(PAI + "user/violation/allinpay/confirmPay/v1?bizOrderNo=" + no + "&verificationCode=" + sms(PHONE)).getIntValue("code"));
    }
}
