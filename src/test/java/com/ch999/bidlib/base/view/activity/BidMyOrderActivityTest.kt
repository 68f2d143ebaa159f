package com.ch999.bidlib.base.view.activity

import androidx.viewpager.widget.ViewPager
import com.ch999.bidlib.R
import com.ch999.bid.StandIn.order
import com.ch999.bid.StandIn.pay
import com.ch999.bid.StandIn.signIn
import com.ch999.bid.StandIn.texts
import com.ch999.bid.StandIn.until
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
        until { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(listOf("全部", "待付款", "待发货", "待收货", "已完成"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        fun tab(type: Int) = activity.supportFragmentManager.fragments.first { it.arguments?.getInt("type") == type }.requireView()
        until { texts(tab(0)).containsAll(listOf("订单号：$unpaid", "订单号：$paid")) }

        pager.currentItem = 1
        until { texts(tab(1)).contains("订单号：$unpaid") }
        assertFalse(texts(tab(1)).contains("订单号：$paid"))
    }
}
