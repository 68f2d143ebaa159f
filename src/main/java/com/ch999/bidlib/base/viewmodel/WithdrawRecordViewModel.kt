/*
 * Loads one page of withdraw records for a given query time from WithdrawRecordRepository. The
 * page is published as a Result in mWithdrawRecordResult. Each call replaces the previous value
 * rather than appending to it, so any merging of pages is up to the observer.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ch999.bidlib.base.bean.WithdrawRecordBean
import com.ch999.bidlib.base.bean.WithdrawRecordData
import com.ch999.bidlib.base.repository.WithdrawRecordRepository
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback

import java.util.ArrayList

class WithdrawRecordViewModel : BaseViewModel<BaseAACView>() {

    private val mRepository by lazy {
        WithdrawRecordRepository()
    }

    /**
     * Declared var; assigning a new holder would leave existing observers attached to the old one.
     */
    var mWithdrawRecordResult = MutableLiveData<Result<List<WithdrawRecordBean>>>()

    fun queryWithdrawRecord(pageSize: Int, currPage: Int, queryTime: String) {
        mRepository.queryWithdrawRecord(pageSize, currPage, queryTime,
            object : SimpleRequestCallback<WithdrawRecordData>() {
                override fun onError(e: Throwable) {
                    mWithdrawRecordResult.value = Result.failure(e)
                }

                override fun onSuccess(result: WithdrawRecordData) {
                    // A null withdraws field becomes an empty list, so observers get a success
                    // with zero items, not a failure.
                    val list = result.withdraws ?: ArrayList()
                    mWithdrawRecordResult.value = Result.success(list)
                }

            })
    }

    override fun observeLiveData() {

    }

}
