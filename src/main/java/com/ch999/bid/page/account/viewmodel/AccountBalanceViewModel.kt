/*
 * Exposes an account balance and a withdrawal-eligibility check to a screen: each fetch method
 * hands one of its LiveData holders to a shared repository, and observers read the wrapped Result
 * from that holder.
 */
package com.ch999.bid.page.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ch999.bid.page.account.model.data.AccountBalanceData
import com.ch999.bid.page.account.model.data.BindCardEntity
import com.ch999.bid.page.account.model.repository.AccountDataRepository
import com.ch999.bidlib.base.viewmodel.BaseAACView
import com.ch999.bidlib.base.viewmodel.BaseViewModel

class AccountBalanceViewModel : BaseViewModel<BaseAACView>() {

    /**
     * Created on the first fetch and kept for the life of this view model.
     */
    private val dataRepository by lazy {
        AccountDataRepository()
    }
    var accountBalanceData = MutableLiveData<Result<AccountBalanceData>>()
    var bankStatueData = MutableLiveData<Result<BindCardEntity>>()

     fun getAccountBalance(){
         dataRepository.getAccountBalance(accountBalanceData)
     }

    fun queryWithdrawCash(){
        dataRepository.queryCanyouWithdrawCash(bankStatueData)
    }

    override fun observeLiveData() {

    }
}
