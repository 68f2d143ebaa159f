/*
 * Shows one month of withdrawal records as a paged list with pull-to-refresh and load-more.
 * onCreate registers the result observer, sets the month label, attaches listeners and the list,
 * then runs the first load. loadData asks the view model for page mCurrentPage of queryTime. The
 * observer stops both loading indicators, replaces or extends the shared mDataList, and advances
 * the page. Picking a month in the picker rewrites queryTime and reloads from page 1.
 */
package com.ch999.bidlib.base.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.adapter.WithdrawRecordAdapter
import com.ch999.bidlib.base.bean.WithdrawRecordBean
import com.ch999.bidlib.base.viewmodel.WithdrawRecordViewModel
import com.ch999.bidlib.databinding.ActivityWithdrawRecordBinding
import com.ch999.bidbase.view.BidCustomMsgDialog
import java.text.SimpleDateFormat
import java.util.Date

class WithdrawRecordActivity : BidBaseAACActivity<WithdrawRecordViewModel>() {

    private var _binding: ActivityWithdrawRecordBinding? = null
    /**
     * Valid only after onCreate inflates the binding; any earlier access throws.
     */
    private val mViewBinding get() = _binding!!

    private var mAdapter: WithdrawRecordAdapter? = null

    private var mDateSelectView: TimePickerView? = null

    /**
     * The adapter is given this same list instance, so rows change by mutating it and calling
     * notifyDataSetChanged.
     */
    private val mDataList = mutableListOf<WithdrawRecordBean>()

    /**
     * Month in yyyy-MM form. It is sent with every query and is also the source of the header
     * label.
     */
    private var queryTime = TimeUtils.getNowString(java.text.SimpleDateFormat("yyyy-MM"))

    /**
     * The page number the next request will ask for.
     */
    private var mCurrentPage = 1 //默认查询第一页

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWithdrawRecordBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initObserve()
        initView()
        initListener()
        initRv()
        loadData(true)
    }

    override fun getViewModelClass(): Class<WithdrawRecordViewModel> {
        return WithdrawRecordViewModel::class.java
    }

    override fun setUp() {

    }

    override fun findViewById() {

    }

    override fun refreshView() {

    }

    private fun initView() {
        setSelectTime()
    }

    private fun initListener() {
        mViewBinding.withdrawTimeTv.setOnClickListener {
            createSelectDialog()
        }
        mViewBinding.withdrawRecordRefresh.setOnRefreshListener {
            loadData(true)
        }
        mViewBinding.withdrawRecordRefresh.setOnLoadMoreListener {
            loadData(false)
        }
    }

    private fun initRv() {
        mAdapter = WithdrawRecordAdapter(mDataList)
        mViewBinding.withdrawRecordRv.layoutManager = LinearLayoutManager(this)
        mViewBinding.withdrawRecordRv.adapter = mAdapter
        // Shown by the adapter whenever mDataList has no rows.
        mAdapter?.setEmptyView(R.layout.bid_empty_data_layout)
    }

    private fun initObserve() {
        // Every result, success or failure, ends both the refresh and the load-more indicators.
        mViewModel?.mWithdrawRecordResult?.observe(this) { result ->
            dialog.dismiss()
            mViewBinding.withdrawRecordRefresh.finishRefresh()
            mViewBinding.withdrawRecordRefresh.finishLoadMore()
            result.onSuccess { list ->
                if (mCurrentPage == 1) {
                    mDataList.clear()
                }
                // The page advances only on a non-empty result, so a load-more after an empty page
                // asks for the same page again.
                if (list.isNotEmpty()) {
                    mDataList.addAll(list)
                    mCurrentPage++
                }
                mAdapter?.notifyDataSetChanged()
            }
            // Rows already shown are kept, and the error text appears in a one-button dialog.
            result.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", false)
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Load-more keeps the current page, while refresh restarts at page 1.
        if (isRefresh) {
            mCurrentPage = 1
        }
        dialog.show()
        // Requests 20 records per page for the selected month.
        mViewModel?.queryWithdrawRecord(20, mCurrentPage, queryTime)
    }

    private fun setSelectTime() {
        // Replaces the dash with 年 and appends 月, so yyyy-MM becomes yyyy年MM月.
        mViewBinding.withdrawTimeTv.text = "${queryTime.replace("-", "年")}月"
    }

    private fun createSelectDialog() {
        // The picker is built once on first tap and reused afterwards.
        if (mDateSelectView == null) {
            val pvTime =
                TimePickerBuilder(this) { date: Date, _: View ->
                    queryTime = SimpleDateFormat("yyyy-MM").format(date)
                    setSelectTime()
                    loadData(true)
                }.setType(booleanArrayOf(true, true, false, false, false, false))
                    .isCyclic(false).setOutSideCancelable(true).setLineSpacingMultiplier(2.5f)
                    .setTitleText("")
                    .setTitleSize(15).setSubCalSize(15)
                    .setTitleBgColor(ContextCompat.getColor(context, R.color.transparent))
                    .setContentTextSize(15)
                    .setCancelColor(Color.parseColor("#FF9C9C9C"))
                    .setSubmitColor(Color.parseColor("#FFFF3F1E")).build()
            mDateSelectView = pvTime
            // Gives the picker's first child view the rounded bottom-dialog background.
            mDateSelectView?.dialogContainerLayout?.apply {
                getChildAt(0)?.setBackgroundResource(R.drawable.bg_bottom_dialog_corner)
            }
        }
        mDateSelectView?.show()
    }
}
