/*
 * Kotlin Robolectric tests for the buyer's violation screens, run after signIn. The list test
 * finds each status tab's fragment by its "type" argument, switches to another tab and checks that
 * the server's violation is not listed there. The detail test drives the penalty payment end to
 * end: it opens the pay dialog, requests an SMS code, types the code the server recorded for PHONE
 * and pays. It then watches both the server state and the status label change. violationStatus
 * reads the first violation straight from the server state, so the payment is confirmed apart from
 * the screen.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.ch999.bidlib.R
import com.example.ricky.loadinglayout.LoadingLayout
import com.ch999.bid.StandIn.PHONE
import com.ch999.bid.StandIn.dialog
import com.ch999.bid.StandIn.signIn
import com.ch999.bid.StandIn.sms
import com.ch999.bid.StandIn.state
import com.ch999.bid.StandIn.texts
import com.ch999.bid.StandIn.until
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Violations: the list per status, the detail, and paying the penalty with an SMS code. */
@RunWith(RobolectricTestRunner::class)
class BuyerDefaultActivityTest {
    @Before
    fun login() {
        signIn()
    }

    /**
     * Reads index 0 only, so the test assumes the violation being paid is the first in the
     * server's list.
     */
    private fun violationStatus() = state().getJSONArray("violations").getJSONObject(0).getIntValue("status")

    @Test
    fun listShowsThePendingViolationUnderItsStatus() {
        val activity = Robolectric.buildActivity(BuyerDefaultActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.bid_activity_buyer_default_view_pager)
        // Tabs are told apart by the "type" string in their arguments, with "" for the list of
        // every status. first throws if no fragment with that type has been added yet, and
        // requireView throws before its view exists.
        fun tab(type: String) = activity.supportFragmentManager.fragments.first { it.arguments?.getString("type") == type }.requireView()
        until { texts(tab("")).containsAll(listOf("违约单号：WY3001", "待处理", "违约罚款：100.00元")) }
        // Switches the pager to index 2; the checks below read the fragment whose type is "2".
        pager.currentItem = 2
        // Waits until that tab's LoadingLayout leaves layer 0, so the absence check is not made
        // before the tab has shown anything.
        until { tab("2").findViewById<LoadingLayout>(R.id.loading_layout).displayViewLayer != 0 }
        assertFalse(texts(tab("2")).contains("违约单号：WY3001"))
    }

    @Test
    fun detailPaysThePenaltyWithTheSmsCode() {
        // The detail screen takes the violation id as a string extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DefaultDetailActivity::class.java).putExtra("id", "3001")
        val activity = Robolectric.buildActivity(DefaultDetailActivity::class.java, intent).setup().get()
        val status = activity.findViewById<TextView>(R.id.tv_default_status)
        until { status.text.toString() == "待处理" }
        // The process list fills separately from the status label, so it gets its own wait.
        until { texts(activity.findViewById(R.id.ll_process)).contains("中标后超时未付款，生成违约单") }

        activity.findViewById<View>(R.id.rb_breach).performClick()
        // dialog() may be null at first, hence the safe call before the send button is looked up.
        until { dialog()?.findViewById<View>(R.id.btn_send_pay_smscode) != null }
        val dialog = dialog()!!
        dialog.findViewById<View>(R.id.btn_send_pay_smscode).performClick()
        // Both must hold before the code is typed: the send button has turned disabled after the
        // request, and sms(PHONE) is non-null once the server has recorded a code.
        until { !dialog.findViewById<View>(R.id.btn_send_pay_smscode).isEnabled && sms(PHONE) != null }
        dialog.findViewById<EditText>(R.id.bid_input_pay_smscode).setText(sms(PHONE))
        // The pay button stays disabled until the code is in the field, so the click waits for it.
        until { dialog.findViewById<View>(R.id.btn_pay).isEnabled }
        dialog.findViewById<View>(R.id.btn_pay).performClick()
        // Status 1 on the server is checked before the label, so a label change without a server
        // change still fails the test.
        until { violationStatus() == 1 }
        until { status.text.toString() == "已处理" }
    }
}
