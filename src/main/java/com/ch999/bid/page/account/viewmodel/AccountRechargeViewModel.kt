/*
 * Drives a recharge screen by loading recharge types, an amount preview for a given sum and
 * quick-payment cards, and by starting an Alipay payment. Each request goes through a lazily built
 * repository with a callback that wraps the outcome in a Result and sets it on its own LiveData,
 * so the screen can observe each stream separately. The Alipay path differs. A usable pay string
 * is opened as a URL on the top activity and its order number is saved in payOrderNo, while only
 * failures are posted to aliPayResult.
 */
package com.ch999.bid.page.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.bid.page.account.model.data.AccountRechargeTypeData
import com.ch999.bid.page.account.model.data.PayInfoEntity
import com.ch999.bid.page.account.model.data.QuickPaymentCardEntity
import com.ch999.bid.page.account.model.repository.AccountDataRepository
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.bidlib.base.viewmodel.BaseAACView
import com.ch999.bidlib.base.viewmodel.BaseViewModel
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback

class AccountRechargeViewModel : BaseViewModel<BaseAACView>() {
    private val dataRepository: AccountDataRepository by lazy { AccountDataRepository() }

    var accountRechargeTypeData = MutableLiveData<Result<AccountRechargeTypeData>>()
    var aliPayResult = MutableLiveData<Result<String>>()
    var mRechargeInfoResult = MutableLiveData<Result<ArriveAmountBean>>()
    var mQuickPaymentCardListResult = MutableLiveData<Result<List<QuickPaymentCardEntity>>>()

    fun getAccountRechargeType() {
        dataRepository.getAccountRechargeType(object : SimpleRequestCallback<AccountRechargeTypeData>() {
            override fun onSuccess(result: AccountRechargeTypeData) {
                // Setting value directly is allowed only on the main thread, so this callback must
                // be delivered there, and the same holds for every callback below.
                accountRechargeTypeData.value = Result.success(result)
            }

            override fun onError(e: Throwable) {
                accountRechargeTypeData.value = Result.failure(e)
            }
        })
    }


    fun getWxPayResult(amount: String) {

    }
    /**
     * Null until an Alipay request returns a non-empty pay string; each later such success
     * overwrites it.
     */
    var payOrderNo:String? = null

    fun getAliPayResult(amount: String) {
        dataRepository.getAliPayInfo(amount, object : SimpleRequestCallback<PayInfoEntity>() {
            override fun onSuccess(result: PayInfoEntity) {
                // An empty string fails the same way as null, so aliPay is never called with a
                // blank pay string.
                if (result.payInfo == null || result.payInfo.isNullOrEmpty()) {
                    aliPayResult.value = Result.failure<String>(Throwable("支付发生错误"))
                } else {
                    payOrderNo = result.bizOrderNo
                    result.payInfo?.let {
                        aliPay(it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                aliPayResult.value = Result.failure(e)
            }
        })
    }

    fun aliPay(pay: String) {
        RouterOpenUtil.openUrl(ActivityUtils.getTopActivity(), pay)
    }

    fun getRechargeExplanation(money: String, subType: Int) {
        // With money "100" and subType 2 the body is {"type":1,"subType":2,"applyAmount":"100"},
        // and the amount stays a string.
        val jsonObject = JSONObject().apply {
            put("type", 1)
            put("subType", subType)
            put("applyAmount", money)
        }
        dataRepository.queryRechargeInfo(jsonObject, object : SimpleRequestCallback<ArriveAmountBean>(){

            override fun onError(e: Throwable) {
                mRechargeInfoResult.value = Result.failure(e)
            }

            override fun onSuccess(result: ArriveAmountBean) {
                mRechargeInfoResult.value = Result.success(result)
            }
        })
    }

    fun queryQuickPaymentCardList(){
        dataRepository.queryQuickPaymentCardList(object : SimpleRequestCallback<List<QuickPaymentCardEntity>>(){
            override fun onError(e: Throwable) {
               mQuickPaymentCardListResult.value = Result.failure(e)
            }

            override fun onSuccess(result: List<QuickPaymentCardEntity>) {
                mQuickPaymentCardListResult.value = Result.success(result)
            }
        })
    }

    override fun observeLiveData() {
    }
}
