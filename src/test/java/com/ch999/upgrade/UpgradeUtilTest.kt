/*
 * Checks UpgradeUtil.checkUpgrade with STRATEGY_VERSION_ONE by setting the installed versionName
 * through Robolectric's package manager and comparing it with the newest release the server lists.
 * check makes the callback-based call and idles the main looper until the Boolean arrives,
 * returning null if it never does. The test resets the server state and calls init before any
 * check. A newer release starts JiujiUpgradeActivity, and a decline recorded by its cancel button
 * stops later offers.
 */
package com.ch999.upgrade

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ch999.bid.StandIn
import com.ch999.upgrade.entity.UpdateBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** UpgradeUtil.checkUpgrade against the stand-in's release list (newest 1.7.8). */
@RunWith(RobolectricTestRunner::class)
class UpgradeUtilTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun check(installed: String): Boolean? {
        // Changing the mutable package info changes the versionName the app reports for itself,
        // which checkUpgrade compares with the release list.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installed
        var result: Boolean? = null
        // The callback reports whether an upgrade was offered.
        UpgradeUtil.checkUpgrade(app, true, UpgradeUtil.STRATEGY_VERSION_ONE) { result = it }
        // Up to 500 rounds of 10 ms, about five seconds, before giving up with null.
        for (i in 0 until 500) {
            if (result != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun newerReleaseOpensThePageAndADeclinedOneIsNotOfferedAgain() {
        StandIn.reset()
        UpgradeUtil.init("auction")
        assertEquals(false, check("1.7.10")) // a two-digit part is a number, not a fraction
        assertEquals(false, check("1.7.8"))
        // Neither check started an activity, so false here also means no page opened.
        assertNull(shadowOf(app).nextStartedActivity)

        assertEquals(true, check("1.7.7"))
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(JiujiUpgradeActivity::class.java.name, started.component!!.className)
        // The page gets the release as a serializable UpdateBean under update_data.
        assertEquals("1.7.8", (started.getSerializableExtra("update_data") as UpdateBean).versionName)

        // "以后再说" records the decline; the next automatic check keeps the page closed
        val page = Robolectric.buildActivity(JiujiUpgradeActivity::class.java, started).setup().get()
        page.findViewById<android.view.View>(R.id.beta_btn_cancel).performClick()
        // Same installed version as the offer above, yet false now: the decline is remembered for
        // that release.
        assertEquals(false, check("1.7.7"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
