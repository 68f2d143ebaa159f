package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.activity.OrderStandIn.PAI
import com.ch999.bidlib.base.view.activity.OrderStandIn.texts
import com.ch999.bidlib.base.view.activity.OrderStandIn.waitFor
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The progress screen lists the server's order steps; the logistics screen its delivery traces. */
@RunWith(RobolectricTestRunner::class)
class OderStateActivityTest {
    @Before
    fun login() = OrderStandIn.login()

    @Test
    fun progressShowsTheOrderSteps() {
        val no = OrderStandIn.order(1001)
        OrderStandIn.pay(no)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OderStateActivity::class.java).putExtra("subid", no)
        val activity = Robolectric.buildActivity(OderStateActivity::class.java, intent).setup().get()
        val list = activity.findViewById<View>(R.id.ll_inside_container)
        waitFor("steps") { texts(list).containsAll(listOf("订单号：$no", "已下单", "订单已提交，等待付款", "已付款", "余额支付成功")) }
    }

    @Test
    fun logisticsShowsTheDeliveryTraces() {
        val no = OrderStandIn.order(1001)
        OrderStandIn.pay(no)
        OrderStandIn.call(PAI + "order/deliverGoods/v1", "orderNo" to no)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OderLogisticsActivity::class.java).putExtra("orderNo", no)
        val activity = Robolectric.buildActivity(OderLogisticsActivity::class.java, intent).setup().get()
        val page = activity.findViewById<View>(R.id.bid_activity_order_state_tobe_refresh)
        waitFor("traces") { texts(page).containsAll(listOf("物流公司：顺丰速运", "商品已发出，快递运输中")) }
    }
}
