/*
 * Configures AgreementHelper once with the login screen class, the names of four activities, and a
 * lambda that runs BidApplication's setup with the given context.
 */
package com.ch999.bid.helper

import android.app.Application
import android.content.Context

import com.ch999.bid.BidApplication
import com.ch999.bidlib.base.util.AgreementHelper
import com.ch999.bidlib.base.view.activity.AuctionDetailsActivity
import com.ch999.bidlib.base.view.activity.BidListSearchAuctionActivity
import com.ch999.bidlib.base.view.activity.BidMainActivity
import com.ch999.bidlib.base.view.activity.LoginActivity

object JiujiAgreementHelper {
    @JvmStatic
    fun init(context: Context) {
        AgreementHelper.init(
            LoginActivity::class.java,
            listOf(
                AuctionDetailsActivity::class.java.name,
                BidListSearchAuctionActivity::class.java.name,
                LoginActivity::class.java.name,
                BidMainActivity::class.java.name
            )
        ) {
            // createInit runs on the stored application instance before setUpInit receives the
            // caller's context with false, and the lambda keeps that order.
            BidApplication.createInit(BidApplication.mInstance as Application)
            BidApplication.setUpInit(context, false)
        }
    }
}
