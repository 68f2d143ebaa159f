/*
 * Tests batch payment. Two orders are placed through the server, and the payment screen is started
 * with their ids joined by a comma and their summed total. Pressing pay opens the verification
 * keypad, a DialogFragment tagged with its class name. Typing the SMS code digit by digit pays
 * both orders and starts the result screen. That screen is then built from the same intent and
 * must show the amount and the balance method.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.dialog.VerificationCodeDialog
import com.ch999.bid.StandIn.PHONE
import com.ch999.bid.StandIn.order
import com.ch999.bid.StandIn.signIn
import com.ch999.bid.StandIn.sms
import com.ch999.bid.StandIn.state
import com.ch999.bid.StandIn.texts
import com.ch999.bid.StandIn.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Batch payment: the SMS code typed on the keypad pays the orders from the balance, and the result screen shows the payment. */
@RunWith(RobolectricTestRunner::class)
class BidPayMentActivityTest {
    @Before
    fun login() {
        signIn()
    }

    @Test
    fun codePaysTheOrdersAndShowsTheResult() {
        val first = order(1001)
        val second = order(1002)
        // A lambda rather than a value, so each call reads the two orders afresh from server
        // state.
        val mine = { state().getJSONArray("orders").map { it as com.alibaba.fastjson.JSONObject }.filter { it.getString("id") in listOf(first, second) } }
        // The total is the sum of the two server totals, taken before paying.
        val total = mine().sumOf { it.getIntValue("total") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), BidPayMentActivity::class.java)
            .putExtra("subid", "$first,$second").putExtra("needpay", "$total")
        val activity = Robolectric.buildActivity(BidPayMentActivity::class.java, intent).setup().get()
        until { texts(activity.findViewById(R.id.rv_pay_item)).contains("余额支付") }

        activity.findViewById<View>(R.id.tv_pay).performClick()
        until { activity.supportFragmentManager.findFragmentByTag(VerificationCodeDialog::class.java.name) != null }
        val keypad = (activity.supportFragmentManager.findFragmentByTag(VerificationCodeDialog::class.java.name) as DialogFragment).requireView()
        val keys = listOf(R.id.bid_btn_0, R.id.bid_btn_1, R.id.bid_btn_2, R.id.bid_btn_3, R.id.bid_btn_4,
            R.id.bid_btn_5, R.id.bid_btn_6, R.id.bid_btn_7, R.id.bid_btn_8, R.id.bid_btn_9)
        // Each digit character maps to its key by subtracting '0', so '7' gives index 7 and
        // R.id.bid_btn_7.
        sms(PHONE).forEach { keypad.findViewById<View>(keys[it - '0']).performClick() }

        until { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BidPayResultActivity::class.java.name, next.component!!.className)
        // Both orders are paid in one go, and each must have status 1.
        assertTrue(mine().all { it.getIntValue("status") == 1 })
        val result = Robolectric.buildActivity(BidPayResultActivity::class.java, next).setup().get()
        // The result screen shows the total with two decimals, so 350 appears as ¥350.00.
        until { texts(result.window.decorView).containsAll(listOf("¥%.2f".format(total.toDouble()), "余额支付")) }
    }
}
