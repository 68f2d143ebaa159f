/*
 * Loads recharge information for a screen by passing its single LiveData to the repository, whose
 * Result type lets observers tell success from failure.
 */
package com.ch999.bid.page.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ch999.bid.page.account.model.data.InformMoneyGramEntity
import com.ch999.bid.page.account.model.repository.AccountDataRepository
import com.ch999.bidlib.base.viewmodel.BaseAACView
import com.ch999.bidlib.base.viewmodel.BaseViewModel

class AccountRechargeInfoViewModel : BaseViewModel<BaseAACView>() {

    /**
     * Built lazily on the first request.
     */
    private val dataRepository by lazy {
        AccountDataRepository()
    }
    var accountRechargeInfoData = MutableLiveData<Result<InformMoneyGramEntity>>()

    fun getAccountRechargeInfo(){
        dataRepository.getAccountRechargeInfo(accountRechargeInfoData)
    }

    override fun observeLiveData() {

    }
}
