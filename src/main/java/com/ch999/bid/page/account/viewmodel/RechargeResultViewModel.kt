/*
 * Fetches a payment result by order number: requestPayResult passes the order number and its
 * LiveData to the repository, and observers of payResultLiveData receive the Result.
 */
package com.ch999.bid.page.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ch999.bid.page.account.model.data.PayResultEntity
import com.ch999.bid.page.account.model.repository.AccountDataRepository

class RechargeResultViewModel : ViewModel() {
    private val dataRepository by lazy {
        AccountDataRepository()
    }

    val payResultLiveData = MutableLiveData<Result<PayResultEntity>>()

    fun requestPayResult(orderNo: String) {
        dataRepository.queryPayResult(orderNo, payResultLiveData)
    }

}
