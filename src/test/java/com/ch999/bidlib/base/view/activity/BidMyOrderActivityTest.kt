package com.ch999.bidlib.base.view.activity

import androidx.viewpager.widget.ViewPager
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.activity.OrderStandIn.texts
import com.ch999.bidlib.base.view.activity.OrderStandIn.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order list builds one tab per server tab; each tab lists the orders of its status. */
@RunWith(RobolectricTestRunner::class)
class BidMyOrderActivityTest {
    @Before
    fun login() = OrderStandIn.login()

    @Test
    fun eachTabListsItsOrders() {
        val unpaid = OrderStandIn.order(1001)
        val paid = OrderStandIn.order(1002)
        OrderStandIn.pay(paid)
        val activity = Robolectric.buildActivity(BidMyOrderActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.bid_order_view_pager)
        waitFor("tabs") { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("全部", "待付款", "待发货", "待收货", "已完成"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        fun tab(type: Int) = activity.supportFragmentManager.fragments.first { it.arguments?.getInt("type") == type }.requireView()
        waitFor("all orders") { texts(tab(0)).containsAll(listOf("订单号：$unpaid", "订单号：$paid")) }

        pager.currentItem = 1
        waitFor("unpaid orders") { texts(tab(1)).contains("订单号：$unpaid") }
        assertFalse(texts(tab(1)).contains("订单号：$paid"))
    }
}
