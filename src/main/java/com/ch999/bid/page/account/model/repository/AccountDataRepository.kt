/*
 * Builds the account-page HTTP requests for balance, recharge types, transfer-recharge receiving
 * info, a payment application, the withdrawal bind-card check, order status, arrival amount and
 * the quick-pay card list. Each URL is the base host followed by a fixed path. Every request
 * passes through the private serviceName wrapper, and most also pass through setloading before
 * execute. The result goes either into a caller-owned MutableLiveData of Result or to a
 * RequestCallback. The repository holds no state of its own.
 */
package com.ch999.bid.page.account.model.repository

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.View.MDProgressDialog
import com.ch999.bid.page.account.model.data.AccountBalanceData
import com.ch999.bid.page.account.model.data.AccountRechargeTypeData
import com.ch999.bid.page.account.model.data.BindCardEntity
import com.ch999.bid.page.account.model.data.InformMoneyGramEntity
import com.ch999.bid.page.account.model.data.PayInfoEntity
import com.ch999.bid.page.account.model.data.PayResultEntity
import com.ch999.bid.page.account.model.data.QuickPaymentCardEntity
import com.ch999.bidbase.request.BaseRepository
import com.ch999.bidbase.request.serviceName
import com.ch999.bidbase.request.setloading
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.callback.RequestCallback
import com.ch999.lib.jiujihttp.request.GenericRequest

class AccountDataRepository: BaseRepository() {
    /**
     * The custom getter calls getHost() each time a URL is built, not once at construction, so
     * every request uses the host value current at call time.
     */
    @get:JvmName("baseHost") private val host get() = getHost()
    /**
     * These private wrappers forward to the imported serviceName and setloading extension
     * functions, so the calls below can nest them as plain functions around the request.
     */
    private fun <T> serviceName(request: GenericRequest<T>) = request.serviceName()
    private fun <T> setloading(request: GenericRequest<T>) = request.setloading()

    /**
     * 获取账户余额
     */
    fun getAccountBalance(resultLiveD: MutableLiveData<Result<AccountBalanceData>>){
        // The response goes into the caller's LiveData instead of a callback, so the observing
        // activity reads success or failure from the Result it receives.
        setloading(serviceName(
                JiujiHttp.get(AccountBalanceData::class.java,"${host}allinpay/order/getCurrentUserBalance/v1")
            ))
            .execute(resultLiveD)
    }

    /**
     * 充值类型
     */
    fun getAccountRechargeType(callback: RequestCallback<AccountRechargeTypeData>){
        serviceName(JiujiHttp.get(AccountRechargeTypeData::class.java,"${host}recharge/allinpay/types/v1"))
            .execute(callback)
    }

    /**
     * 转账充值收款信息
     */
    fun getAccountRechargeInfo(moneyInfoLive: MutableLiveData<Result<InformMoneyGramEntity>>){
        setloading(serviceName(
                JiujiHttp.get(InformMoneyGramEntity::class.java,"${host}allinpay/deposit/subAcctReserveFundInInfo/v1")
            ))
            .execute(moneyInfoLive)
    }

    /**
     * 获取支付宝支付信息
     */
    fun getAliPayInfo(amount: String,callback: RequestCallback<PayInfoEntity>){
        // The body has a single field, and the amount string is sent exactly as the caller passes
        // it, so the caller must format it (for example "100.00").
        val body = JSONObject().apply {
            put("amount",amount)
        }
        setloading(serviceName(
                JiujiHttp.post(PayInfoEntity::class.java, "${host}allinpay/deposit/alipayApply/v1")
            ))
            .body(body)
            .execute(callback)
    }

    /**
     * 是否绑卡
     */
    fun queryCanyouWithdrawCash(resultLiveData:MutableLiveData<Result<BindCardEntity>>){
        // Besides the setloading wrapper, this request attaches its own progress dialog. The
        // dialog is built on whichever activity is on top at call time.
        setloading(serviceName(
                JiujiHttp.get(BindCardEntity::class.java, "${host}allinpay/cash/cashWithdrawalVerify/v1")
                    .loading(MDProgressDialog(ActivityUtils.getTopActivity()))
            ))
            .execute(resultLiveData)
    }

    /**
     * 充值结果查询
     */
    fun queryPayResult(orderNo: String,resultLiveData: MutableLiveData<Result<PayResultEntity>>){
        // orderNo is placed into the path as given and is not encoded here. For example, order
        // "A1" requests .../getAllinpayOrderStatus/A1.
        setloading(serviceName(
                JiujiHttp.get(PayResultEntity::class.java, "${host}order/getAllinpayOrderStatus/$orderNo")
            ))
            .execute(resultLiveData)
    }

    /**
     * 到账金额查询
     */
    fun queryRechargeInfo(json: JSONObject, callback: RequestCallback<ArriveAmountBean>){
        // The caller builds the whole JSON body, and this method adds no fields to it. No
        // setloading wrapper is applied.
        serviceName(JiujiHttp.post(ArriveAmountBean::class.java, "${host}common/arriveAmount/v1"))
            .body(json)
            .execute(callback)
    }

    /**
     * 快捷支付卡列表
     */
    fun queryQuickPaymentCardList(callback:RequestCallback<List<QuickPaymentCardEntity>>){
        // Unlike the other requests, no Class token is passed. executeWithType receives a callback
        // typed as List<QuickPaymentCardEntity>, and no setloading wrapper is applied.
        serviceName(
            JiujiHttp.getWithoutType(
                "${host}allinpay/bank/quickPay/listCard/v1"
            )
        ).executeWithType(callback)
    }

}
