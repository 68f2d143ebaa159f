/*
 * Checks the order detail screen against orders made on the server. open builds the screen for an
 * order number, and serverOrder reads that order back from the server state, so each action is
 * verified both at the server and on screen. The cancel test checks the shown number, total and
 * product, confirms the cancel dialog, then waits for status 4 and the cancelled label. The
 * address test posts a new address, picks it in the address dialog, then waits for the order's
 * addressId and the shown address to change.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ch999.bidlib.R
import com.ch999.bid.StandIn.PAI
import com.ch999.bid.StandIn.dialog
import com.ch999.bid.StandIn.order
import com.ch999.bid.StandIn.post
import com.ch999.bid.StandIn.signIn
import com.ch999.bid.StandIn.state
import com.ch999.bid.StandIn.texts
import com.ch999.bid.StandIn.until
import com.ch999.bid.StandIn.withText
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
    fun login() {
        signIn()
    }

    private fun open(orderNo: String): OrderDetailActivity {
        // The screen takes the order number under "orderNo".
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity::class.java).putExtra("orderNo", orderNo)
        return Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Matches on "id"; first throws NoSuchElementException if the server has no such order.
     */
    private fun serverOrder(no: String) = state().getJSONArray("orders").map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("id") == no }

    @Test
    fun cancelButtonCancelsTheServerOrder() {
        val no = order(1001)
        val activity = open(no)
        val status = activity.findViewById<TextView>(R.id.bid_order_status_title)
        until { status.text.toString() == "待付款" }
        val page = activity.findViewById<View>(R.id.order_layout)
        // The texts are passed as the failure message, so a miss shows what the page held. The
        // total is expected as an integer after the yuan sign.
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("订单编号：$no", "¥${serverOrder(no).getIntValue("total")}")) && texts(page).any { it.endsWith("苹果 手机 1") })

        withText(activity.findViewById(R.id.bid_bottom_operate_area), "取消订单")!!.performClick()
        // Waits for the confirm dialog's ok button before tapping it.
        until { dialog()?.findViewById<View>(com.ch999.bidbase.R.id.btn_ok) != null }
        dialog()!!.findViewById<View>(com.ch999.bidbase.R.id.btn_ok).performClick()
        // Status 4 is what the server stores for the cancelled order, and the label is checked
        // after it.
        until { serverOrder(no).getIntValue("status") == 4 }
        until { status.text.toString() == "已取消" }
    }

    @Test
    fun pickedAddressBecomesTheOrderAddress() {
        val no = order(1001)
        // The new address id comes back in data, and it is the id the order should point to
        // afterwards.
        val added = post(PAI + "user/addOrEditAddress/v2", """{"receiver":"李四","phone":"13900000002","cityId":110105,"cityName":"北京市朝阳区","addressDetail":"建国路1号"}""")
            .getJSONObject("data").getString("addressId")
        val activity = open(no)
        // Waits for the receiver to show, so the order's first address has loaded before the
        // picker opens.
        until { activity.findViewById<TextView>(R.id.bid_receiver).text.isNotEmpty() }

        activity.findViewById<View>(R.id.ll_order_receiver_area).performClick()
        // Two rows are expected, the posted address among them.
        until { dialog()?.findViewById<RecyclerView>(R.id.rv_order_select_address)?.childCount == 2 }
        val list = dialog()!!.findViewById<RecyclerView>(R.id.rv_order_select_address)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("李四") }.performClick()
        // The server change is checked first, and the shown address after it.
        until { serverOrder(no).getString("addressId") == added }
        until { activity.findViewById<TextView>(R.id.bid_receive_address).text.toString() == "北京市朝阳区建国路1号" }
    }
}
