/*
 * Checks the order progress and logistics screens against an order created and paid through the
 * server. Each test makes an order for product 1001 with order, pays it with pay and opens the
 * screen with the order number as an extra. The logistics test also marks the order delivered
 * first. The assertions wait until the screen's texts contain the steps or traces the server
 * produced.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ch999.bid.StandIn.PAI
import com.ch999.bid.StandIn.get
import com.ch999.bid.StandIn.order
import com.ch999.bid.StandIn.pay
import com.ch999.bid.StandIn.signIn
import com.ch999.bid.StandIn.texts
import com.ch999.bid.StandIn.until
import com.ch999.bidlib.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The progress screen lists the server's order steps; the logistics screen its delivery traces. */
@RunWith(RobolectricTestRunner::class)
class OderStateActivityTest {
    @Before
    fun login() {
        signIn()
    }

    @Test
    fun progressShowsTheOrderSteps() {
        // order returns the new order's number, which both the extra and the expected text use.
        val no = order(1001)
        pay(no)
        // The progress screen takes the number under "subid", while the logistics screen takes it
        // under "orderNo".
        val intent = Intent(ApplicationProvider.getApplicationContext(), OderStateActivity::class.java).putExtra("subid", no)
        val activity = Robolectric.buildActivity(OderStateActivity::class.java, intent).setup().get()
        val list = activity.findViewById<View>(R.id.ll_inside_container)
        // The payment step is expected too, which is why the order is paid before the screen
        // opens.
        until { texts(list).containsAll(listOf("订单号：$no", "已下单", "订单已提交，等待付款", "已付款", "余额支付成功")) }
    }

    @Test
    fun logisticsShowsTheDeliveryTraces() {
        val no = order(1001)
        pay(no)
        get(PAI + "order/deliverGoods/v1?orderNo=$no")
        val intent = Intent(ApplicationProvider.getApplicationContext(), OderLogisticsActivity::class.java).putExtra("orderNo", no)
        val activity = Robolectric.buildActivity(OderLogisticsActivity::class.java, intent).setup().get()
        val page = activity.findViewById<View>(R.id.bid_activity_order_state_tobe_refresh)
        until { texts(page).containsAll(listOf("物流公司：顺丰速运", "商品已发出，快递运输中")) }
    }
}
