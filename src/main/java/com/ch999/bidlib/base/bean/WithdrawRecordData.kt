/*
 * Data holder for one page of withdrawal records.
 */
package com.ch999.bidlib.base.bean

data class WithdrawRecordData(

        var currentPage:Int?,
        var size  :Int?,
        var totalPage:Int?,
        var total :Int,
        var withdraws:List<WithdrawRecordBean>?

)
