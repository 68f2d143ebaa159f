/*
 * Tests the order list screen, whose ViewPager builds its pages from the server: five titles, each
 * page a fragment whose type argument selects the orders it lists. Type 0 lists every order, and
 * type 1 lists only unpaid ones. Orders are placed, and one is paid, through the server helpers
 * before the screen is built, so the first load already sees them. The second test drives the
 * per-order pay dialog to show that a code sent for one order does not pay a different one.
 */
package com.ch999.bidlib.base.view.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ch999.bidlib.R
import com.ch999.bid.StandIn.PHONE
import com.ch999.bid.StandIn.order
import com.ch999.bid.StandIn.pay
import com.ch999.bid.StandIn.signIn
import com.ch999.bid.StandIn.sms
import com.ch999.bid.StandIn.state
import com.ch999.bid.StandIn.texts
import com.ch999.bid.StandIn.until
import com.ch999.bid.StandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The order list builds one tab per server tab; each tab lists the orders of its status. */
@RunWith(RobolectricTestRunner::class)
class BidMyOrderActivityTest {
    @Before
    fun login() {
        signIn()
    }

    @Test
    fun eachTabListsItsOrders() {
        val unpaid = order(1001)
        val paid = order(1002)
        pay(paid)
        val activity = Robolectric.buildActivity(BidMyOrderActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.bid_order_view_pager)
        // The adapter is null or empty until the tab list comes back from the server, so the
        // titles are read only after it fills.
        until { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("全部", "待付款", "待发货", "待收货", "已完成"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        // Picks a page by its type argument; type 0 sits under the first title and type 1 under
        // the second.
        fun tab(type: Int) = activity.supportFragmentManager.fragments.first { it.arguments?.getInt("type") == type }.requireView()
        until { texts(tab(0)).containsAll(listOf("订单号：$unpaid", "订单号：$paid")) }

        // Moving to page 1 brings up the unpaid page, where the unpaid order is listed and the
        // paid one is not.
        pager.currentItem = 1
        until { texts(tab(1)).contains("订单号：$unpaid") }
        assertFalse(texts(tab(1)).contains("订单号：$paid"))
    }

    @Test
    fun aCodeSentForOneOrderPaysNoOtherOrder() {
        val first = order(1001)
        val second = order(1002)
        val activity = Robolectric.buildActivity(BidMyOrderActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.bid_order_view_pager)
        until { (pager.adapter?.count ?: 0) > 0 }
        pager.currentItem = 1
        // Only the unpaid page is used, since both orders stay unpaid until the last step.
        fun tab() = activity.supportFragmentManager.fragments.first { it.arguments?.getInt("type") == 1 }.requireView()
        until { texts(tab()).containsAll(listOf("订单号：$first", "订单号：$second")) }
        fun openPay(no: String): View {
            var row = withText(tab(), "订单号：$no")!!
            // Climbs from the order-number text to the row that is a direct child of the
            // RecyclerView, so the pay button found belongs to that order.
            while (row.parent !is RecyclerView) row = row.parent as View
            withText(row, "去付款")!!.performClick()
            // Waits for a showing dialog that has the pay button, then returns its decor view for
            // the helpers below.
            until { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btn_pay) != null } == true }
            return ShadowDialog.getLatestDialog().window!!.decorView
        }
        fun payWithCode(dialog: View) {
            dialog.findViewById<TextView>(R.id.bid_input_pay_smscode).text = sms(PHONE)
            // Pay is waited on to become enabled after the code is typed, before it is pressed.
            until { dialog.findViewById<View>(R.id.btn_pay).isEnabled }
            dialog.findViewById<View>(R.id.btn_pay).performClick()
        }
        fun sendCode(dialog: View) {
            dialog.findViewById<View>(R.id.btn_send_pay_smscode).performClick()
            // The wait ends when the button's text turns into the retry countdown.
            until { dialog.findViewById<TextView>(R.id.btn_send_pay_smscode).text.startsWith("重新获取(") }
        }
        // Reads one order's status from server state by id; paying moves it from 0 to 1.
        fun status(no: String) = state().getJSONArray("orders").map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("id") == no }.getIntValue("status")

        // A code is sent in the first order's dialog, which is then closed. In the second order's
        // dialog that code is tried, then a fresh code is sent and used. Only the second order
        // ends at status 1, and the first keeps 0.
        val firstDialog = openPay(first)
        sendCode(firstDialog)
        firstDialog.findViewById<View>(R.id.iv_dct_close).performClick()
        val secondDialog = openPay(second)
        payWithCode(secondDialog) // the code sent for the first order
        sendCode(secondDialog)
        payWithCode(secondDialog)
        until { status(second) == 1 }
        assertEquals(0, status(first))
    }
}
