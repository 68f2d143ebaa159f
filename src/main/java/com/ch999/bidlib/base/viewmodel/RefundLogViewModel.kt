/*
 * A thin ViewModel that passes refund-log lookups straight to a repository, which callers can
 * replace through the constructor.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.ViewModel
import com.ch999.bidlib.base.repository.RefundLogRepository

class RefundLogViewModel (
    private val repository: RefundLogRepository = RefundLogRepository()
) : ViewModel() {
    suspend fun getRefundLog(productId:String,orderNo :String) = repository.getRefundLog(productId,orderNo)
}
