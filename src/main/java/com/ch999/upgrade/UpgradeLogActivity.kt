/*
 * Shows a paged list of upgrade version records for the app ID held by UpgradeUtil, loaded through
 * UpgradeHttpDataSource. onCreate inflates the view binding, styles the status bar, attaches the
 * RecyclerView and listeners, then requests the first page. Each load-more request goes through
 * the same loadData path. The callbacks hide the progress dialog, stop the load-more footer,
 * append any returned records and toggle the empty view. mLogList is shared with the adapter.
 * mCurrPage advances only after a page comes back with records.
 */
package com.ch999.upgrade

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.showSafely
import com.ch999.upgrade.adapter.UpgradeLogAdapter
import com.ch999.upgrade.databinding.ActivityUpgradeLogBinding
import com.ch999.upgrade.entity.UpgradeLogBean
import com.ch999.upgrade.entity.UpgradeLogData
import com.ch999.upgrade.remote.ResultCallback
import com.ch999.upgrade.remote.UpgradeHttpDataSource
import com.ch999.upgrade.widget.UpgradeProgressDialog
import com.gyf.immersionbar.ImmersionBar
import okhttp3.Call

/**
 * 版本记录
 */
internal class UpgradeLogActivity : AppCompatActivity() {

    private var binding: ActivityUpgradeLogBinding? = null
    /**
     * Non-null accessor over binding; it throws if used before onCreate assigns binding.
     */
    private val mViewBinding get() = binding!!

    // 版本数据
    private val mLogList: MutableList<UpgradeLogBean> = mutableListOf()

    // 适配器
    private val mLogAdapter by lazy { UpgradeLogAdapter(this, mLogList) }

    /**
     * Created on first use, which is the showSafely call in the initial loadData.
     */
    private val mLoadingProgress by lazy { UpgradeProgressDialog(this) }

    // 版本记录接口
    private val mHttDataSource by lazy { UpgradeHttpDataSource() }

    // 当前页码
    private var mCurrPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeLogBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        immersionBar()
        initView()
        initListener()
        // true resets the page counter to 1 for the first request.
        loadData(true)
    }


    // 状态栏设置
    private fun immersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    private fun initView() {
        mViewBinding.apply {
            upgradeLogRv.layoutManager = LinearLayoutManager(this@UpgradeLogActivity)
            upgradeLogRv.adapter = mLogAdapter
        }
    }

    private fun initListener() {
        mViewBinding.apply {
            backIv.setOnClickListener {
                finish()
            }
            // Asks for mCurrPage, which points at the next unfetched page after the last non-empty
            // response.
            refreshLayout.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        mLoadingProgress.showSafely()
        // A refresh restarts at page 1; a load-more reuses the counter left by dealUpdateLog.
        if (isRefresh) mCurrPage = 1
        mHttDataSource.checkUpgradeLog(this, UpgradeUtil.mAppID, mCurrPage, object : ResultCallback<UpgradeLogData>(this) {
            override fun onError(call: Call, e: Exception, id: Int) {
                mLoadingProgress.dismissSafely()
                // Both outcomes end the load-more state so the footer stops spinning; an error
                // leaves the list and page unchanged.
                mViewBinding.refreshLayout.finishLoadMore()
                showOrHideEmptyView()
            }

            override fun onSucc(
                response: UpgradeLogData?,
                extra: String?,
                extraMsg: String?,
                id: Int
            ) {
                mLoadingProgress.dismissSafely()
                mViewBinding.refreshLayout.finishLoadMore()
                // A null response or null records list changes nothing, so the next load-more asks
                // for the same page again.
                response?.records?.let { dealUpdateLog(it) }
                showOrHideEmptyView()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun dealUpdateLog(list: List<UpgradeLogBean>) {
        if (list.isNotEmpty()) {
            // Example: page 1 returns 10 records, mCurrPage becomes 2, and the next load-more
            // requests page 2; an empty page leaves the counter where it is.
            mCurrPage++
            mLogList.addAll(list)
            // Records are only appended to the end, so a full refresh of the shared list is enough
            // for the adapter.
            mLogAdapter.notifyDataSetChanged()
        }
    }

    private fun showOrHideEmptyView(){
        // The empty view appears whenever nothing has been collected, including after a failed
        // first load.
        mViewBinding.emptyLayout.visibility =  if (mLogList.isEmpty()) View.VISIBLE else View.GONE
    }
}
