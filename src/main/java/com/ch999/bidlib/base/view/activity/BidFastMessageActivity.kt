/*
 * Shows a news feed list. onCreate makes the layout full screen behind a fake status bar, then
 * findViewById() sets the toolbar and attaches an empty FastMessageAdapter. Next, setUp() observes
 * the view model's newItems and triggers getMessageNews. The adapter is created before the
 * observer is registered, so emissions always find it initialised.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.View.MDToolbar
import com.ch999.bidlib.R
import com.ch999.bidlib.base.viewmodel.BidFastMessageViewModel
import com.ch999.bidlib.databinding.ActivityBidFastMessageBinding
import com.ch999.util.FullScreenUtils

/**
 * 快讯
 */
class BidFastMessageActivity : BidBaseAACActivity<BidFastMessageViewModel>() {
    private var _binding: ActivityBidFastMessageBinding? = null
    /**
     * lateinit: it is assigned in findViewById() and read by the newItems observer, so setUp()
     * must not run first.
     */
    private lateinit var messageAdapter: FastMessageAdapter
    private val dataBinding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBidFastMessageBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        FullScreenUtils.setFullScreenDefault(this, dataBinding.fakeStatusBar, true)
        findViewById()
        setUp()
    }

    override fun getViewModelClass(): Class<BidFastMessageViewModel> = BidFastMessageViewModel::class.java

    override fun findViewById() {
        dataBinding.mdToolbar.apply {
            // The right title is blank and its click handler does nothing, so only the back action
            // is live.
            setRightTitle("")
            setMainTitle("星辰靓机快讯")
            setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
                override fun onRigthClick() {}

                override fun onBackClick() {
                    finish()
                }
            })
        }

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        messageAdapter = FastMessageAdapter(R.layout.item_bid_fast_message, ArrayList())
        dataBinding.recyclerView.adapter = messageAdapter
    }

    override fun setUp() {
        mViewModel.newItems.observe(this) { newItems ->
            messageAdapter.setList(newItems)
        }
        mViewModel.getMessageNews(context)
    }

    override fun refreshView() {}
}
