/*
 * Wraps the HTTP calls of a member real-name and merchant verification flow. Each public method
 * builds one request with a new OkHttpUtils builder against a URL fixed when the instance was
 * created, and runs it with a ResultFloodTypeCallback bound to the current top activity. Most
 * methods publish into a MutableLiveData the caller supplies: a failure wrapper with the exception
 * message, or a success wrapper with the parsed entity, or just true when the body is ignored.
 * imageIdentify reports through two lambdas instead. Calls share no state besides the URL strings,
 * so the caller decides their order.
 */
package com.ch999.certification.remote

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.certification.entity.VerifyStepsInfoEntity
import com.ch999.certification.remote.data.request.BankInfoData
import com.ch999.certification.remote.data.request.CompanyInfoData
import com.ch999.certification.remote.data.request.ImageIdentify
import com.ch999.certification.remote.data.request.LegalPersonInfoData
import com.ch999.certification.remote.data.response.CompanyInfoEntity
import com.ch999.certification.remote.data.response.IdentifyEntity
import com.ch999.certification.remote.data.response.PersonalInfoEntity
import com.ch999.certification.remote.data.response.SignAgreementEntity
import com.ch999.certification.remote.data.response.UserPhoneEntity
import com.gardevex.baselib.http.OkHttpUtils
import okhttp3.Call

/**
 * Holds no mutable state of its own, so one instance can serve many requests; the URL fields below
 * are each computed once, when the instance is constructed.
 */
class PersonalVerifyHttpSource {


    companion object {

         /**
          * Appended as the query string after every endpoint path below.
          */
         const val SERVIE_NAME = "?xservicename=paimai"

        /**
         * Instance URL fields read these only at construction, so reassigning BASE_URL or
         * COMPANY_BASE_URL affects instances created later, not existing ones. Both take the value
         * BId_BASE_URL_NEW holds when the companion is first initialized.
         */
        var BASE_URL = "${BidBaseControl.BId_BASE_URL_NEW}allinpay/member/"
        var COMPANY_BASE_URL = "${BidBaseControl.BId_BASE_URL_NEW}allinpay/merchant/"
    }
    //发送验证码
    private val sendMsgCodeUrl = "${BASE_URL}sendBindPhoneCode/v1$SERVIE_NAME"

    //绑定手机
    private val bindingPhoneUrl = "${BASE_URL}bindPhone/v1$SERVIE_NAME"

    //通联实名认证
    private val personalVerifyUrl = "${BASE_URL}verify/v1$SERVIE_NAME"

    //获取链接签名
    private val signaturePathUrl = "${BidBaseControl.BId_BASE_URL_NEW}UserRealName/getSignFile/v2$SERVIE_NAME"

    //查询签名状态
    private val querySignaturePathUrl = "${BASE_URL}querySignContract/v1$SERVIE_NAME"

    //认证完成
    private val verifyCompleteUrl = "${BASE_URL}verify/complete/v1$SERVIE_NAME"

    //认证状态查询
    private val verifyStatueUrl = "${BASE_URL}verifyStatus/v1$SERVIE_NAME"

    //查询实名信息
    private val personalQueryUrl = "${BidBaseControl.BId_BASE_URL_NEW}UserRealName/getUserRealName/v2$SERVIE_NAME"

    //获取手机号
    private val queryUserPhoneUrl = "${BidBaseControl.BId_BASE_URL_NEW}user/userInfo/v1$SERVIE_NAME"

    //查询协议签约状态
    private val agreementStatueUrl =
        "${BidBaseControl.BId_BASE_URL_NEW}UserRealName/getSignFile/v1$SERVIE_NAME"

    //营业执照和照片识别
    private val photoIdentify = "${COMPANY_BASE_URL}getImageContentInfo/v1$SERVIE_NAME"

    //身份证识别
    private val idCardIdentity = "${COMPANY_BASE_URL}getIdCardInfo/v1$SERVIE_NAME"

    //营业执照信息识别
    private val businessLIdentity = "${COMPANY_BASE_URL}getLicenseInfo/v1$SERVIE_NAME"

    //查询企业信息
    private val queryCompanyInfo =
        "${COMPANY_BASE_URL}getUserMerchantDetailInfo/v1$SERVIE_NAME"

    //企业信息验证
    private val companyInfoVerify =
        "${COMPANY_BASE_URL}merchantCompanyVerify/v1$SERVIE_NAME"

    //法人信息验证
    private val legalInfoVerify =
        "${COMPANY_BASE_URL}merchantUserVerify/v1$SERVIE_NAME"

    //银行卡验证
    private val bankInfoVerify =
        "${COMPANY_BASE_URL}merchantAccountVerify/v1$SERVIE_NAME"

    /**
     * Plain GET with no parameters. A null exception message becomes an empty string, so the
     * failure wrapper never receives null. Because value is set directly rather than through
     * postValue, these callbacks must arrive on the main thread; the same holds for every LiveData
     * method here.
     */
    fun queryPersonalInfo(infoLiveData: MutableLiveData<BaseObserverData<PersonalInfoEntity>>) {
        val queryRequest = OkHttpUtils().get().url(personalQueryUrl).build()
        // The callback gets whichever activity is on top when the request starts, which need not
        // be the one that called this method.
        queryRequest.execute(object : ResultFloodTypeCallback<PersonalInfoEntity>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                infoLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: PersonalInfoEntity, extra: String?, extraMsg: String?, id: Int) {
                infoLiveData.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }

    /**
     * Uses the v2 getSignFile endpoint, while queryAgreementSignStatue uses v1 of the same path.
     * Both fill the same LiveData type, so observers can only tell the results apart if separate
     * LiveData objects are passed in.
     */
    fun getLinkSignUrl(signLiveData: MutableLiveData<BaseObserverData<List<SignAgreementEntity>?>>) {
        val signatureRequest = OkHttpUtils().get().url(signaturePathUrl).build()
        signatureRequest.execute(object : ResultFloodTypeCallback<List<SignAgreementEntity>>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                signLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            // The callback is typed with a non-null list while the LiveData allows null; success
            // stores the list exactly as received.
            override fun onSucc(response: List<SignAgreementEntity>, extra: String?, extraMsg: String?, id: Int) {
                signLiveData.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }

    fun queryAgreementSignStatue(signStateList: MutableLiveData<BaseObserverData<List<SignAgreementEntity>?>>) {
        val queryAgreementStatueRequest = OkHttpUtils().get().url(agreementStatueUrl).build()
        queryAgreementStatueRequest.execute(object : ResultFloodTypeCallback<List<SignAgreementEntity>>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                signStateList.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: List<SignAgreementEntity>, extra: String?, extraMsg: String?, id: Int) {
                signStateList.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }

    /**
     * Sent as a POST with no parameters, unlike the other queries here, which use GET.
     */
    fun queryUserPhone(phoneLiveData: MutableLiveData<BaseObserverData<UserPhoneEntity>>) {
        val queryPhoneRequest = OkHttpUtils().post().url(queryUserPhoneUrl).build()
        queryPhoneRequest.execute(object : ResultFloodTypeCallback<UserPhoneEntity>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {

                phoneLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: UserPhoneEntity, extra: String?, extraMsg: String?, id: Int) {
                phoneLiveData.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }

    /**
     * type goes out as a form parameter. On success the response body is discarded and the
     * LiveData receives true, so the only detail a caller ever sees is the error message on
     * failure.
     */
    fun sendMsgCode(type: Int, sendLiveData: MutableLiveData<BaseObserverData<Boolean>>) {
        val sendMsgRequest = OkHttpUtils().post()
                .param("type", type)
                .url(sendMsgCodeUrl).build()
        sendMsgRequest.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                sendLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                sendLiveData.value = BaseObserverData.obtainSuccData(true)
            }
        })
    }

    /**
     * Posts type and msgCode as the form fields type and code. msgCode is passed on unchanged,
     * with no trimming or length check here.
     */
    fun bindPhone(type: Int, msgCode: String, bindLiveData: MutableLiveData<BaseObserverData<Boolean>>) {
        val bindTelRequest = OkHttpUtils().post()
                .param("type", type)
                .param("code", msgCode)
                .url(bindingPhoneUrl)
                .build()
        bindTelRequest.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                bindLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                bindLiveData.value = BaseObserverData.obtainSuccData(true)
            }
        })
    }

    /**
     * Sends the whole LegalPersonInfoData object as the body through postString. legalInfoVerify
     * sends the same payload type, but to the merchant endpoint; this call goes to the member
     * verify URL.
     */
    fun personalVerify(data: LegalPersonInfoData, verifyLiveData: MutableLiveData<BaseObserverData<Boolean>>) {
        val requestCall = OkHttpUtils().postString()
                .content(data)
                .url(personalVerifyUrl).build()
        requestCall.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifyLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                verifyLiveData.value = BaseObserverData.obtainSuccData(true)
            }
        })
    }

    /**
     * Posts only type to the completion endpoint; success yields true whatever the body holds.
     */
    fun verificationComplete(type: Int, verifyStatueLiveData: MutableLiveData<BaseObserverData<Boolean>>) {
        val verifyRequest = OkHttpUtils().post()
                .param("type", type)
                .url(verifyCompleteUrl)
                .build()
        verifyRequest.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifyStatueLiveData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                verifyStatueLiveData.value = BaseObserverData.obtainSuccData(true)
            }
        })
    }

    /**
     * Unlike the other methods, this one reports through lambdas instead of LiveData, so it does
     * not touch a LiveData from the callback thread. onErrorCallback receives the localized
     * exception message, or an empty string when that is null. imageUrl may be null and is placed
     * into ImageIdentify as is.
     */
    fun imageIdentify(imageType: Int, imageUrl: String?
                      , onErrorCallback: (msg: String) -> Unit
                      , onSuccess: (identifyEntity: IdentifyEntity) -> Unit) {
        // Declared without a value, so each branch of the if below must assign it exactly once.
        // Its type is Any because one branch assigns a list and the other a single object.
        val json: Any
        //身份证(type 1)以数组提交，营业执照以单个对象提交
        val identifyUrl = if (imageType == 1) {
            // For imageType 1 the body is a one-element list, e.g. [ImageIdentify(url, 1)], posted
            // to idCardIdentity.
            json = mutableListOf<ImageIdentify>().apply { this.add(ImageIdentify(imageUrl, imageType)) }
            idCardIdentity
        } else {
            // Any other imageType, including 0, 2 or a negative value, sends a single
            // ImageIdentify to businessLIdentity.
            json = ImageIdentify(imageUrl, imageType)
            businessLIdentity
        }
        val imageIdentifyRequest = OkHttpUtils().postString()
                .content(json)
                .url(identifyUrl).build()
        imageIdentifyRequest.execute(object : ResultFloodTypeCallback<IdentifyEntity>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                onErrorCallback.invoke(e.localizedMessage ?: "")
            }

            override fun onSucc(response: IdentifyEntity, extra: String?, extraMsg: String?, id: Int) {
                onSuccess.invoke(response)
            }
        })
    }

    /**
     * Reads the merchant detail with a GET. Failure uses localizedMessage, which Throwable by
     * default returns as the same text as message.
     */
    fun queryCompanyInfo(companyInfoLiveData: MutableLiveData<BaseObserverData<CompanyInfoEntity>>) {
        val queryRequest = OkHttpUtils().get().url(queryCompanyInfo).build()
        queryRequest.execute(object : ResultFloodTypeCallback<CompanyInfoEntity>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                companyInfoLiveData.value = BaseObserverData.obtainFailData(e.localizedMessage ?: "")
            }

            override fun onSucc(response: CompanyInfoEntity, extra: String?, extraMsg: String?, id: Int) {
                companyInfoLiveData.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }

    /**
     * Posts the CompanyInfoData object as the body. Like the other verify calls, it ignores the
     * response and publishes true on success.
     */
    fun companyInfoVerify(data: CompanyInfoData, verifyStatue: MutableLiveData<BaseObserverData<Boolean>>) {
        val companyVerifyRequest = OkHttpUtils().postString().content(data).url(companyInfoVerify).build()
        companyVerifyRequest.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifyStatue.value = BaseObserverData.obtainFailData(e.localizedMessage ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                verifyStatue.value = BaseObserverData.obtainSuccData(true)
            }

        })
    }

    /**
     * Same payload type as personalVerify, sent to the merchant user-verify endpoint under
     * COMPANY_BASE_URL.
     */
    fun legalInfoVerify(data: LegalPersonInfoData, verifyStatue: MutableLiveData<BaseObserverData<Boolean>>) {
        val legalVerifyRequest = OkHttpUtils().postString().content(data).url(legalInfoVerify).build()
        legalVerifyRequest.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifyStatue.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                verifyStatue.value = BaseObserverData.obtainSuccData(true)
            }
        })
    }

    /**
     * Posts the BankInfoData object to the merchant account-verify endpoint; only success or the
     * failure message reaches the LiveData.
     */
    fun accountVerify(data: BankInfoData, verifyStatue: MutableLiveData<BaseObserverData<Boolean>>) {
        val accountVerifyRequest = OkHttpUtils().postString().content(data).url(bankInfoVerify).build()
        accountVerifyRequest.execute(object : ResultFloodTypeCallback<Any>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifyStatue.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                verifyStatue.value = BaseObserverData.obtainSuccData(true)
            }
        })
    }

    /**
     * Queries the verifyStatus endpoint with a GET and passes the parsed VerifyStepsInfoEntity on
     * unchanged; failures follow the same empty-string rule for a null message.
     */
    fun queryVerifySteps(verifySteps: MutableLiveData<BaseObserverData<VerifyStepsInfoEntity>>) {
        val queryRequest = OkHttpUtils().get().url(verifyStatueUrl).build()
        queryRequest.execute(object : ResultFloodTypeCallback<VerifyStepsInfoEntity>(ActivityUtils.getTopActivity()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifySteps.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: VerifyStepsInfoEntity, extra: String?, extraMsg: String?, id: Int) {
                verifySteps.value = BaseObserverData.obtainSuccData(response)
            }
        })
    }
}
