/*
 * Exposes two account checks to a view: each public method hands one of its LiveData holders to a
 * lazily created ReplacePhoneControl, which receives that holder so the outcome can arrive as a
 * Kotlin Result.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ch999.bidlib.base.bean.UserAccountData
import com.ch999.bidlib.base.bean.VerifyData
import com.ch999.bidlib.base.control.ReplacePhoneControl

class AccountManagerViewModel : BaseViewModel<BaseAACView>() {
    private val mDataControl : ReplacePhoneControl by lazy{
        ReplacePhoneControl()
    }
    val mCertificationResult = MutableLiveData<Result<VerifyData>>()
    val mIsMerchantResult = MutableLiveData<Result<UserAccountData>>()

    /**
     * No observers are registered here, so results reach the view only through the two public
     * LiveData fields.
     */
    override fun observeLiveData() {

    }

    fun checkCertificationResult(){
        mDataControl.checkCertificationResult(mCertificationResult)
    }

    fun checkUserIsMerchant(){
        mDataControl.checkUserIsMerchant(mIsMerchantResult)
    }
}
