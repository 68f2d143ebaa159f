package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.activity.OrderStandIn.PAI
import com.ch999.bidlib.base.view.activity.OrderStandIn.texts
import com.ch999.bidlib.base.view.activity.OrderStandIn.viewWithText
import com.ch999.bidlib.base.view.activity.OrderStandIn.waitFor
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order detail shows the server's order; its buttons and the address change act on the server's order. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    @Before
    fun login() = OrderStandIn.login()

    private fun open(orderNo: String): OrderDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity::class.java).putExtra("orderNo", orderNo)
        return Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
    }

    private fun order(no: String) = OrderStandIn.state()["orders"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == no }

    @Test
    fun cancelButtonCancelsTheServerOrder() {
        val no = OrderStandIn.order(1001)
        val activity = open(no)
        val status = activity.findViewById<TextView>(R.id.bid_order_status_title)
        waitFor("detail") { status.text.toString() == "待付款" }
        val page = activity.findViewById<View>(R.id.order_layout)
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("订单编号：$no", "¥${order(no)["total"].asInt}")) && texts(page).any { it.endsWith("苹果 手机 1") })

        viewWithText(activity.findViewById(R.id.bid_bottom_operate_area), "取消订单")!!.performClick()
        OrderStandIn.dialogWith(com.ch999.bidbase.R.id.btn_ok)!!.findViewById<View>(com.ch999.bidbase.R.id.btn_ok).performClick()
        waitFor("server order cancelled") { order(no)["status"].asInt == 4 }
        waitFor("detail reloaded") { status.text.toString() == "已取消" }
    }

    @Test
    fun pickedAddressBecomesTheOrderAddress() {
        val no = OrderStandIn.order(1001)
        val added = OrderStandIn.call(PAI + "user/addOrEditAddress/v2", "receiver" to "李四", "phone" to "13900000002",
            "cityId" to 110105, "cityName" to "北京市朝阳区", "addressDetail" to "建国路1号")
        val activity = open(no)
        waitFor("detail") { activity.findViewById<TextView>(R.id.bid_receiver).text.isNotEmpty() }

        activity.findViewById<View>(R.id.ll_order_receiver_area).performClick()
        waitFor("address list") { OrderStandIn.dialogWith(R.id.rv_order_select_address)?.findViewById<RecyclerView>(R.id.rv_order_select_address)?.childCount == 2 }
        val list = OrderStandIn.dialogWith(R.id.rv_order_select_address)!!.findViewById<RecyclerView>(R.id.rv_order_select_address)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("李四") }.performClick()
        waitFor("server order address") { order(no)["addressId"]?.asString == added.substringAfter("addressId\":\"").substringBefore('"') }
        waitFor("detail reloaded") { activity.findViewById<TextView>(R.id.bid_receive_address).text.toString() == "北京市朝阳区建国路1号" }
    }
}
