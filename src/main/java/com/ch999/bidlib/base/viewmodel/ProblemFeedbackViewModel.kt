/*
 * Feeds a problem-feedback screen by sending requests through DataControl and an image uploader,
 * then publishing each outcome to a LiveData field the screen observes. Each request method gets
 * its own callback, so results arrive independently. Failures become a fallback value or a toast
 * rather than an exception.
 */
package com.ch999.bidlib.base.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.bean.QuestionKindBean
import com.ch999.bidlib.base.bean.QuestionUserInfo
import com.ch999.bidlib.base.callback.UploadFileCallBack
import com.ch999.bidlib.base.control.BidUploadFileControl
import com.ch999.bidlib.base.request.DataControl
import okhttp3.Call

class ProblemFeedbackViewModel : BaseViewModel<BaseAACView>() {
    var questionKinds = MutableLiveData<List<QuestionKindBean>>()
    var questionUserInfo = MutableLiveData<QuestionUserInfo>()
    /**
     * Holds only the latest upload: each completed upload replaces the whole map, so the screen
     * must read the single entry and keep its own running list.
     */
    var fileUploadList = MutableLiveData<HashMap<Uri, List<FileUploadResultBean>>>()
    var feedbackSuccess = MutableLiveData<Boolean>()

    private val dataControl by lazy { DataControl() }
    /**
     * Built on first use, so mViewInstance must already be a Context when postImg is first called;
     * the cast happens then, not when the ViewModel is constructed.
     */
    private val uploadControl by lazy { BidUploadFileControl(mViewInstance as Context) }

    override fun observeLiveData() {

    }

    fun addProblemFeedback(context: Context,jsonStr: String) {
        dataControl.addProblemFeedback(context, jsonStr, object: ResultFloodTypeCallback<Boolean>(
            context
        ) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // A null message shows nothing, so an error without text passes silently.
                e.message?.let {
                    BidCustomMsgDialog.showCustomToastDilaog(context, it)
                }
            }

            override fun onSucc(response: Boolean, extra: String?, extraMsg: String?, id: Int) {
                // Posted before the toast so observers also learn of a false result; extraMsg then
                // carries the text shown to the user.
                feedbackSuccess.value = response
                if (!response) {
                    BidCustomMsgDialog.showCustomToastDilaog(context, extraMsg)
                }
            }
        })
    }

    fun getQuestionKind(context: Context) {
        dataControl.getQuestionKind(context, object :
            ResultFloodTypeCallback<List<QuestionKindBean>>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // An empty list is posted on failure so observers always receive a value and can
                // stop waiting.
                questionKinds.value = ArrayList()
            }

            override fun onSucc(
                response: List<QuestionKindBean>,
                extra: String?,
                extraMsg: String?,
                id: Int
            ) {
                questionKinds.value = response
            }
        })
    }

    fun getQuestionUserInfo(context: Context) {
        dataControl.getQuestionUserInfo(context, object :
            ResultFloodTypeCallback<QuestionUserInfo>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // On failure a placeholder with empty fields is posted, so observers still receive
                // a non-null value.
                questionUserInfo.value = QuestionUserInfo("", "", "")
            }

            override fun onSucc(response: QuestionUserInfo, extra: String?, extraMsg: String?, id: Int) {
                questionUserInfo.value = response
            }
        })
    }

    fun postImg(uri: Uri) {
        uploadControl.uploadFileUri("paimai",uri,object : UploadFileCallBack {
            override fun uploadSuccess(result: FileUploadResultBean) {
                // A new map is built for every upload: two uploads post {uriA=[resultA]} and then
                // {uriB=[resultB]}, never both together.
                fileUploadList.value = HashMap<Uri, List<FileUploadResultBean>>().apply {
                    put(uri, arrayListOf(result))
                }
            }

            override fun uploadFail(msg: String?) {
                // An empty map signals failure; the failed uri is not recorded.
                fileUploadList.value = HashMap()
            }
        })
    }
}
