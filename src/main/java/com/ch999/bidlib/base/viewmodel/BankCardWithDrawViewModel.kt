/*
 * Backs a bank-card withdrawal screen by fetching the balance, tip, card list and arrival-amount
 * info, and by submitting withdrawals through a lazily created BankCardRepository. Each outcome is
 * stored as a Kotlin Result in its own LiveData. Balance and tip pass the LiveData straight to the
 * repository, while the other calls wrap it in a callback that sets success or failure.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.ch999.bidbase.data.UserBalanceData
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.bidlib.base.bean.BalanceTipData
import com.ch999.bidlib.base.bean.BankCardListData
import com.ch999.bidlib.base.repository.BankCardRepository
import com.ch999.lib.jiujihttp.callback.GenericResponseCallback
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback
import com.ch999.lib.jiujihttp.response.GenericResponse

class BankCardWithDrawViewModel : BaseViewModel<BaseAACView>() {

    private val mRepository: BankCardRepository by lazy {
        BankCardRepository()
    }
    /**
     * These holders are var, so replacing one after a view observes it would cut that view off
     * from later results.
     */
    var mBalance = MutableLiveData<Result<UserBalanceData>>()
    var mTip = MutableLiveData<Result<BalanceTipData>>()
    var mBankCardList = MutableLiveData<Result<BankCardListData>>()
    var mDrawResult = MutableLiveData<Result<String>>()
    var mArriveAmountBean = MutableLiveData<Result<ArriveAmountBean>>()

    fun getUserBalance() {
        mRepository.getUserBalance(mBalance)
    }

    fun getBalanceTip() {
        mRepository.getBalanceTip(mTip)
    }

    fun getBankCardList() {
        mRepository.getBankList(object:SimpleRequestCallback<BankCardListData>(){
            override fun onSuccess(result: BankCardListData) {
                mBankCardList.value = Result.success(result)
            }

            override fun onError(e: Throwable) {
                mBankCardList.value = Result.failure(e)
            }
        })
    }

    fun drawBankCard(jsonObject: JSONObject) {
        mRepository.drawBankCard(jsonObject,object : GenericResponseCallback<Any>(){
            override fun onSuccess(
                result: GenericResponse<Any>,
                data: Any?,
                resultMsg: String?
            ) {
                // The server's message is preferred; when it is null, the fixed Chinese text for a
                // successful submission is used, and the returned data is ignored.
                mDrawResult.value = Result.success(resultMsg ?: "提交成功")
            }

            override fun onError(e: Throwable) {
                mDrawResult.value = Result.failure(e)
            }
        })
    }

    override fun observeLiveData() {
    }

    /**
     * 获取提现说明
     */
    fun getWithdrawExplanation(money:String){
        val jsonObject = JSONObject()
        // type and subType are sent as fixed values of 2, so only the amount varies between calls.
        jsonObject["type"] = 2
        jsonObject["subType"] = 2
        // The amount goes out as the caller's string, with no parsing or validation here.
        jsonObject["applyAmount"] = money
        mRepository.queryArriveAmountInfo(jsonObject,object:SimpleRequestCallback<ArriveAmountBean>(){
            override fun onError(e: Throwable) {
                mArriveAmountBean.value = Result.failure(e)
            }

            override fun onSuccess(result: ArriveAmountBean) {
                mArriveAmountBean.value = Result.success(result)
            }

        })
    }

}
