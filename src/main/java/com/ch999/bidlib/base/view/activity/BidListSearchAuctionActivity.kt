/*
 * Reuses BidListSearchActivity for auction search. It swaps in BidSearchAuctionPresenter after the
 * base setup. Both a tapped suggestion and auto-filled text open QueryAuctionListActivity with
 * that keyword.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ch999.bidlib.base.presenter.BidSearchAuctionPresenter

class BidListSearchAuctionActivity : BidListSearchActivity() {

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so an Activity context is expected.
         */
        fun startActivity(context: Context) {
            context.run {
                startActivity(Intent(this, BidListSearchAuctionActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces whatever presenter the base onCreate left in mPresenter.
        mPresenter = BidSearchAuctionPresenter(this)
        searchListAdapter.apply {
            setItemClickListener {
                QueryAuctionListActivity.startActivity(this@BidListSearchAuctionActivity, it.name)
            }
        }
    }

    override fun textAutoInput(text: String?) {
        super.textAutoInput(text)
        // A null text throws here, after the base handling has already run.
        QueryAuctionListActivity.startActivity(this@BidListSearchAuctionActivity, text!!)
    }
}
