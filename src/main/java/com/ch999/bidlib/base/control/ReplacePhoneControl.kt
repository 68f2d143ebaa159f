/*
 * Wraps the backend calls for changing a bound or login phone number as thin request builders.
 * Each method sends a JiujiHttp GET or POST to getHost() plus a fixed path and tags it with
 * serviceName(). Most methods post the parsed result into a MutableLiveData that the caller owns;
 * the three code-sending methods instead pass the full GenericResponse to a RequestCallback. The
 * class keeps no state. Nothing here ties a code-sending call to the unbind, bind or modify call
 * that later takes that code; the caller must keep that order.
 */
package com.ch999.bidlib.base.control

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.ch999.bidbase.request.BaseRepository
import com.ch999.bidbase.request.serviceName
import com.ch999.bidlib.base.bean.BindData
import com.ch999.bidlib.base.bean.ReplacePhoneInstructionData
import com.ch999.bidlib.base.bean.UserAccountData
import com.ch999.bidlib.base.bean.VerifyData
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.callback.RequestCallback
import com.ch999.lib.jiujihttp.response.GenericResponse

/**
 * 换绑手机号
 */
class ReplacePhoneControl : BaseRepository() {

    /**
     * 检查是否可以手机号绑定
     */
    fun checkUserIsMerchant(liveData: MutableLiveData<Result<UserAccountData>>) {
        // The response is parsed as UserAccountData and delivered into liveData; the caller
        // observes that LiveData for the result or the failure.
        JiujiHttp.get(
            UserAccountData::class.java,
            getHost() + "user/getUserIsMerchant/v1"
        )
            .serviceName()
            .execute(liveData)
    }

    /**
     * 获取换绑手机号相关说明
     */
    fun getInstructionInfo(liveData: MutableLiveData<Result<ReplacePhoneInstructionData>>) {
        JiujiHttp.get(
            ReplacePhoneInstructionData::class.java,
            getHost() + "userIn/modify/phone/tips/v1"
        )
            .serviceName()
            .execute(liveData)
    }

    /**
     * 检查实名认证结果
     */
    fun checkCertificationResult(liveData: MutableLiveData<Result<VerifyData>>) {
        JiujiHttp.get(
            VerifyData::class.java,
            getHost() + "userIn/judge/verifying/v1"
        )
            .serviceName()
            .execute(liveData)
    }


    /**
     * 检查手机号是否绑定
     */
    fun checkIsBindPhone(liveData: MutableLiveData<Result<BindData>>) {
        JiujiHttp.get(
            BindData::class.java,
            getHost() + "userIn/clickUserPhone/page/branch/v1"
        )
            .serviceName()
            .execute(liveData)
    }

    /**
     * 发送短信验证码(解绑)
     */
    fun sendUnbindVerificationCode(callback: RequestCallback<GenericResponse<Any>>) {
        // No phone number is sent here. Only the endpoint path sets this apart from the bind
        // variant below.
        JiujiHttp.get(
            Any::class.java,
            getHost() + "allinpay/member/sendUnBindPhoneCode/v1"
        )
            .serviceName()
            .executeWithResponse(callback)
    }

    /**
     * 发送短信验证码(绑定新手机号)
     */
    fun sendBindVerificationCode(newPhone: String, callback: RequestCallback<GenericResponse<Any>>) {
        // POST with the number as the form field "newPhone". The modify variant below uses GET and
        // names the same value "phoneNum".
        JiujiHttp.post(
            Any::class.java,
            getHost() + "allinpay/member/sendBindPhoneCode/v1"
        )
            .serviceName()
            .param("newPhone", newPhone)
            .executeWithResponse(callback)
    }

    /**
     * 发送短信验证码(修改登录手机号)
     */
    fun sendModifyVerificationCode(newPhone: String, callback: RequestCallback<GenericResponse<Any>>) {
        // The target number goes out as the query parameter "phoneNum", not "newPhone".
        JiujiHttp.get(
            Any::class.java,
            getHost() + "userIn/sendVerifyCode/v1"
        )
            .serviceName()
            .param("phoneNum", newPhone)
            .executeWithResponse(callback)
    }

    /**
     * 解除绑定
     */
    fun unbindPhone(code: String, liveData: MutableLiveData<Result<Any>>) {
        // The code is passed through unchanged as the "code" parameter; the class does not check
        // it.
        JiujiHttp.post(
            Any::class.java,
            getHost() + "allinpay/member/unbindPhone/v1"
        )
            .serviceName()
            .param("code", code)
            .execute(liveData)
    }

    /**
     * 绑定新手机号(修改是登录手机号)
     */
    fun bindNewPhoneNo(json: JSONObject, liveData: MutableLiveData<Result<Any>>) {
        // The JSON object is sent as the request body exactly as the caller built it, so the
        // caller must supply every field the endpoint expects.
        JiujiHttp.post(
            Any::class.java,
            getHost() + "allinpay/member/bindPhone/newPhone/v1"
        )
            .serviceName()
            .body(json)
            .execute(liveData)
    }

    /**
     * 修改登录手机号
     */
    fun modifyUserPhoneNo(json: JSONObject, liveData: MutableLiveData<Result<Any>>) {
        JiujiHttp.post(
            Any::class.java,
            getHost() + "userIn/modifyUserPhone/v1"
        )
            .serviceName()
            .body(json)
            .execute(liveData)
    }
}
