/*
 * Queries one page of the user's withdrawal records for a given month and passes the parsed
 * WithdrawRecordData to the callback.
 */
package com.ch999.bidlib.base.repository

import com.ch999.bidbase.request.BaseRepository
import com.ch999.bidbase.request.serviceName
import com.ch999.bidlib.base.bean.WithdrawRecordData
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.callback.RequestCallback

class WithdrawRecordRepository: BaseRepository() {

    /**
     * This getter reads the host again on each call.
     */
    private val mWithdrawBaseUrl: String get() = "${getHost()}allinpay/"


    /**
     * 查询用户提现记录
     */
    fun queryWithdrawRecord(pageSize: Int, currPage: Int, queryTime:String, callback: RequestCallback<WithdrawRecordData>) {
        // The arguments are sent as query parameters: size, currentPage and yearMonth. queryTime
        // is passed without any format check.
        JiujiHttp.get(WithdrawRecordData::class.java, "${mWithdrawBaseUrl}cash/page/v1")
            .serviceName()
            .param("size", pageSize)
            .param("currentPage", currPage)
            .param("yearMonth", queryTime)
            .execute(callback)
    }

}
