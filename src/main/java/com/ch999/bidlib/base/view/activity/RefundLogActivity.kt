/*
 * Shows the refund log for one product and order. onCreate inflates the view binding and bolds the
 * toolbar title, then starts a lifecycle coroutine that reads the productId and orderNo extras. It
 * shows the inherited dialog while the view model fetches the log. On success, the nested list
 * becomes adapter rows flagged as first or last, and on failure the exception message is toasted.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.base.adapter.RefundLogAdapter
import com.ch999.bidlib.base.bean.RefundLogItemData
import com.ch999.bidlib.base.bean.RefundLogSubItemData
import com.ch999.bidlib.base.viewmodel.RefundLogViewModel
import com.ch999.bidlib.databinding.BidActivityRefundLogBinding
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.getStringExtraOrEmpty
import com.ch999.lib.common.extension.showSafely
import com.ch999.lib.view.textview.mediumBold
import kotlinx.coroutines.launch

class RefundLogActivity : BaseActivity() {


    private val viewModel: RefundLogViewModel by viewModels()

    override fun setUp() {
    }


    private lateinit var binding: BidActivityRefundLogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BidActivityRefundLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.customTool.centerTextView.mediumBold()
    }


    private fun initData() {
        lifecycleScope.launch {
            val productId = intent.getStringExtraOrEmpty("productId")
            val orderNo = intent.getStringExtraOrEmpty("orderNo")
            // The dialog is dismissed before the result is checked, so it closes on both the
            // success and the failure path.
            dialog.showSafely()
            val result = viewModel.getRefundLog(productId, orderNo)
            dialog.dismissSafely()
            if (result.isSuccess) {
                result.getOrThrow().let {
                    bindData(it)
                }
            }
            // Only a failed Result carries an exception, so at most one of this block and bindData
            // runs.
            result.exceptionOrNull()?.run {
                BidToastUtils.shortToast(this@RefundLogActivity, this.message)
            }
        }
    }

    private fun bindData(refundLogDataList: List<List<RefundLogSubItemData>>) {

        // Each inner list becomes one row, with flags marking the first and last group. For
        // example, three groups give (true,false), (false,false), (false,true), a single group is
        // both first and last, and an empty list yields no rows.
        val refundLogItemDataList = refundLogDataList.mapIndexed { index, refundLog ->
            RefundLogItemData(refundLog, index == 0, index == refundLogDataList.lastIndex)
        }
        // A fresh layout manager and adapter are attached each time bindData is called.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RefundLogAdapter().also { it.setList(refundLogItemDataList) }
        }
    }

    override fun findViewById() {
    }

    override fun refreshView() {

    }

}
