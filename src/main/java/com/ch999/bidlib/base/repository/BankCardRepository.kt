/*
 * Issues the bank-card requests through JiujiHttp: listing cards, binding and unbinding cards, the
 * binding note, balance and withdrawal-message queries, withdrawals, and the arrival-amount query.
 * Each URL is built from BaseRepository's getHost(), and each request is tagged with
 * serviceName(). Results come back in three forms: a RequestCallback through execute, a
 * GenericResponseCallback through executeWithResponse, or a MutableLiveData of Result through
 * execute(liveData). The base URLs are getters, so the host is read again on every request.
 */
package com.ch999.bidlib.base.repository

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.ch999.bidbase.data.UserBalanceData
import com.ch999.bidbase.request.BaseRepository
import com.ch999.bidbase.request.serviceName
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.bidlib.base.bean.BalanceTipData
import com.ch999.bidlib.base.bean.BankCardListData
import com.ch999.bidlib.base.bean.BindBankNoteEntity
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.callback.GenericResponseCallback
import com.ch999.lib.jiujihttp.callback.RequestCallback

class BankCardRepository: BaseRepository() {

    /**
     * This getter runs on every access. For example, a host of "h/" gives "h/allinpay/".
     */
    private val mPayBaseUrl: String get() = "${getHost()}allinpay/"

    /**
     * With the same host this gives "h/allinpay/bank/".
     */
    private val mBankBaseUrl: String get() = "$mPayBaseUrl" + "bank/"

    /**
     * The arrival-amount endpoint sits directly under the host, outside the allinpay/ prefix.
     */
    private val mArriveAmountBaseUrl: String get() = getHost()

    fun getBankList(callback: RequestCallback<BankCardListData>) {
        JiujiHttp.get(BankCardListData::class.java, "${mBankBaseUrl}getBindCardList/v1").serviceName().execute(callback)
    }

    fun getBindBankNote(callback: GenericResponseCallback<BindBankNoteEntity>){
        JiujiHttp.get(BindBankNoteEntity::class.java,"${mPayBaseUrl}/bank/getBindBankNote/v1").serviceName().executeWithResponse(callback)
    }

    fun bindBankCard(json: JSONObject, callback: GenericResponseCallback<Any>) {
        // The JSON object is sent as the request body, and the response is typed Any, so callers
        // get no typed payload.
        JiujiHttp.post(Any::class.java, "${mBankBaseUrl}bindBankCard/v1").serviceName().body(json).executeWithResponse(callback)
    }

    fun unbindBankCard(json: JSONObject, callback: GenericResponseCallback<Any>) {
        JiujiHttp.post(Any::class.java, "${mBankBaseUrl}unboundBankCard/v1").serviceName().body(json).executeWithResponse(callback)
    }

    /**
     * 查询用户可提现余额
     */
    fun getUserBalance(liveData: MutableLiveData<Result<UserBalanceData>>) {
        // The result is posted into the given LiveData instead of a callback.
        JiujiHttp.get(UserBalanceData::class.java, "${mPayBaseUrl}order/getCurrentUserBalance/v1").serviceName().execute(liveData)
    }

    fun getBalanceTip(liveData: MutableLiveData<Result<BalanceTipData>>) {
        JiujiHttp.get(BalanceTipData::class.java, "${mPayBaseUrl}cash/getCashWithdrawalMessage/v1").serviceName().execute(liveData)
    }

    fun drawBankCard(json: JSONObject, callback: GenericResponseCallback<Any>) {
        // The withdrawal request is posted under the cash/ path of the allinpay prefix, with the
        // JSON body as given.
        JiujiHttp.post(Any::class.java, "${mPayBaseUrl}cash/cashWithdrawal/v1").serviceName().body(json).executeWithResponse(callback)
    }

    fun queryArriveAmountInfo(json: JSONObject, callback: RequestCallback<ArriveAmountBean>) {
        // Uses execute with a RequestCallback, unlike the other POSTs, which use
        // executeWithResponse.
        JiujiHttp.post(ArriveAmountBean::class.java, "${mArriveAmountBaseUrl}common/arriveAmount/v1").serviceName().body(json).execute(callback)
    }

}
