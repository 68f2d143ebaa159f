/*
 * Fetches a slide captcha image and submits the user's slide result through SwipeCaptchaControl.
 * Each network callback becomes a success or failure wrapper, and the wrapper is posted to one of
 * two LiveData holders. observeLiveData subscribes the attached dialog to both holders, which
 * routes the results to getCodeResult and checkCodeResult. Call it only while mViewInstance is
 * set, or nothing is observed. Results are assigned through value, which LiveData only accepts on
 * the main thread.
 */
package com.ch999.bidlib.base.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.base.control.SwipeCaptchaControl
import com.ch999.bidlib.base.view.fragment.SwipeCaptchaDialog
import com.ch999.commonModel.CaptchaImgData
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

import okhttp3.Call

/**
 * 滑动验证码
 */
class SwipeCaptchaViewModel : BaseViewModel<SwipeCaptchaDialog>() {

    var mControl: SwipeCaptchaControl = SwipeCaptchaControl()
    private val captchaResult = MutableLiveData<BaseObserverData<CaptchaImgData>>()
    private val checkResult = MutableLiveData<BaseObserverData<String>>()

    override fun observeLiveData() {
        mViewInstance?.run {
            // The dialog itself is the lifecycle owner, so updates stop once it is destroyed.
            captchaResult.observe(this){
                // mViewInstance is read again on each emission, so a view reference that has since
                // been cleared drops the update.
                mViewInstance?.getCodeResult(it)
            }
            checkResult.observe(this){
                mViewInstance?.checkCodeResult(it)
            }
        }
    }

    fun getCaptchaCode(context: Context?){
        mControl.getCaptchaCode(context,object : ResultCallback<CaptchaImgData?>(context, JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                // A failure whose exception has no message posts an empty fail message.
                captchaResult.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(t: Any, msg: String?, code: String?, id: Int) {
                // The payload is cast to CaptchaImgData, so a payload of any other type throws
                // here.
                captchaResult.value = BaseObserverData.obtainSuccData(t as CaptchaImgData)
            }

        })
    }

    fun checkCaptchaCode(context: Context?,point:Int,timediff:Long,timeEvent:String?){
        // A null timeEvent is sent as an empty string.
        mControl.checkCaptchaCode(context,point,timediff,timeEvent ?: "",object : ResultCallback<String?>(context, JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                checkResult.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(t: Any, msg: String?, code: String?, id: Int) {
                checkResult.value = BaseObserverData.obtainSuccData(t as String)
            }

        })
    }

}
