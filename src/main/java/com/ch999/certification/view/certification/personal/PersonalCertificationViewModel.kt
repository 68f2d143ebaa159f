/*
 * Drives a step-by-step certification flow. For each step the view passes a step name and its list
 * of form rows. This ViewModel checks the rows, copies values out by row position into request
 * objects, and sends them through PersonalVerifyHttpSource or DataControl. Results reach the view
 * through the MutableLiveData fields. Call setType, setReset and setReSubmit before queries or
 * commits, because later calls read those flags. The identity step runs in a chain: an optional
 * file upload, then a face check, then the personal verify request, and a failure at any stage
 * goes to verifyStatue.
 */
package com.ch999.certification.view.certification.personal

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.ch999.bidbase.data.BaseObserverData
import com.ch999.bidbase.utils.ResultFloodTypeCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.bean.BankInfo
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.callback.UploadFileListCallBack
import com.ch999.bidlib.base.control.BidUploadFileControl
import com.ch999.bidlib.base.request.DataControl
import com.ch999.certification.entity.DocumentsFloorData
import com.ch999.certification.entity.InfoInputFloorData
import com.ch999.certification.entity.VerifyStepsInfoEntity
import com.ch999.certification.remote.PersonalVerifyHttpSource
import com.ch999.certification.remote.ResetCerfiticationRepository
import com.ch999.certification.remote.data.request.BankInfoData
import com.ch999.certification.remote.data.request.CompanyInfoData
import com.ch999.certification.remote.data.request.LegalPersonInfoData
import com.ch999.certification.remote.data.response.CompanyInfoEntity
import com.ch999.certification.remote.data.response.PersonalInfoEntity
import com.ch999.certification.remote.data.response.SignAgreementEntity
import com.ch999.certification.remote.data.response.UserPhoneEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import okhttp3.Call

class PersonalCertificationViewModel : ViewModel() {


    /**
     * Each request call here takes the LiveData that should receive its result.
     */
    val httpDataSource = PersonalVerifyHttpSource()
    /**
     * Used for the bank list and the face check, whose results come back through callbacks defined
     * in this class.
     */
    private val allDataContrl = DataControl()
    /**
     * The upload control is bound to whichever activity is on top when an upload starts.
     */
    private val uploadContrl get() = BidUploadFileControl(ActivityUtils.getTopActivity())
    private val resetCerfitication = ResetCerfiticationRepository()
    /**
     * Stays -1 until setType is called. It is sent unchanged with the message code, phone binding
     * and face check requests, and queryVerifyStepsName only fetches when it is 3.
     */
    private var type: Int = -1
    private var reset = false
    private var reSubmit = false
    /**
     * Compared with each input row's title in dataMarkCheck to find the one row that must hold
     * exactly 12 digits.
     */
    private val PAYMENT_NUMBER = "支付行号"
    val nextStatus = MutableLiveData<BaseObserverData<Boolean>>()
    val msgCodeStatue = MutableLiveData<BaseObserverData<Boolean>>()
    /**
     * Every step commit reports here, and so do upload and face check failures.
     */
    val verifyStatue = MutableLiveData<BaseObserverData<Boolean>>()
    val completeVerifyStatue = MutableLiveData<BaseObserverData<Boolean>>()
    val phoneInfoData = MutableLiveData<BaseObserverData<UserPhoneEntity>>()
    val personalInfoData = MutableLiveData<BaseObserverData<PersonalInfoEntity>>()
    val signUrlData = MutableLiveData<BaseObserverData<List<SignAgreementEntity>?>>()

    val companyInfoData = MutableLiveData<BaseObserverData<CompanyInfoEntity>>()
    val bankListData = MutableLiveData<BaseObserverData<List<BankInfo>>>()
    val facePathData = MutableLiveData<List<Uri>>()
    val verifyStepsIndex = MutableLiveData<Int>()
    val verifyStepsData = MutableLiveData<BaseObserverData<VerifyStepsInfoEntity>>()
    val rebootPage = MutableLiveData<Boolean>()
    val resetCommitResult = MutableLiveData<Result<Any>>()
    /**
     * Set true when a commit starts; in this class only a failed dataMarkCheck sets it back to
     * false.
     */
    val progressShow = MutableLiveData<Boolean>()

    fun setType(vType: Int) {
        type = vType
    }

    fun setReset(vReset: Boolean) {
        reset = vReset
    }

    fun setReSubmit(rSubmit: Boolean) {
        reSubmit = rSubmit
    }

    fun startPhoneMsg() {
        httpDataSource.sendMsgCode(type, msgCodeStatue)
    }

    fun bindPhone(msgCode: String) {
        httpDataSource.bindPhone(type, msgCode, nextStatus)
    }

    fun queryCurrentPhone() {
        httpDataSource.queryUserPhone(phoneInfoData)
    }

    /**
     * Returns without querying when reset or reSubmit is set. Otherwise the identity step loads
     * personal info, the account step loads the bank list and company info, and any other name,
     * unknown ones included, loads company info.
     */
    fun queryInfoinitData(stepName: String) {
        if (reset || reSubmit) {
            return
        }
        when (stepName) {
            "身份认证" -> {
                httpDataSource.queryPersonalInfo(personalInfoData)
            }

            "账户设置" -> {
                queryBankList()
                queryCompanyInfo()
            }

            else -> {
                queryCompanyInfo()
            }
        }
    }

    /**
     * Any step name other than the agreement step does nothing.
     */
    fun queryLinkSinge(stepName: String) {
        if (stepName == "协议签署") {
            httpDataSource.getLinkSignUrl(signUrlData)
        }
    }

    fun queryCompanyInfo() {
        httpDataSource.queryCompanyInfo(companyInfoData)
    }

    /**
     * Values are read by fixed row position, so the rows must come in the order each branch
     * expects. For example, the three-certificate branch reads images from rows 0–2 and text from
     * rows 4–8, and never reads row 3.
     */
    fun commitDataVerify(data: MutableList<MultiItemEntity>, stepName: String, faceDatas: List<Uri>?) {
        progressShow.value = true
        // In reset mode dataMarkCheck is skipped and the raw row list goes to the repository with
        // the step name.
        if (reset) {
            resetCerfitication.resetCommitData(data, stepName, resetCommitResult)
            return
        }
        // A step name that matches no branch sends nothing and leaves progressShow true.
        when (stepName) {
            "企业信息-三证" -> {
                if (dataMarkCheck(data)) {
                    val data2 = CompanyInfoData();
                    // authType 1 marks the three-certificate variant with three pictures and three
                    // numbers; the next branch uses 2 with a single credit picture and number.
                    data2.authType = 1
                    data2.licensePic = getImgUrl(data, 0)
                    data2.organizationPic = getImgUrl(data, 1)
                    data2.taxPic = getImgUrl(data, 2)
                    data2.companyName = getInfoInput(data, 4)
                    data2.companyAddress = getInfoInput(data, 5)
                    data2.licenseNo = getInfoInput(data, 6)
                    data2.organizationNo = getInfoInput(data, 7)
                    data2.taxNo = getInfoInput(data, 8)
                    httpDataSource.companyInfoVerify(data2, verifyStatue)
                }

            }

            "企业信息" -> {
                if (dataMarkCheck(data)) {
                    val data2 = CompanyInfoData();
                    data2.authType = 2
                    data2.creditPic = getImgUrl(data, 0)
                    data2.companyName = getInfoInput(data, 2)
                    data2.companyAddress = getInfoInput(data, 3)
                    data2.creditNo = getInfoInput(data, 4)
                    httpDataSource.companyInfoVerify(data2, verifyStatue)
                }
            }

            "协议签署" -> {
                // Unlike the other steps, this one validates nothing and only fetches the signing
                // links.
                httpDataSource.getLinkSignUrl(signUrlData)
            }

            "法人信息" -> {
                if (dataMarkCheck(data)) {
                    val data2 = LegalPersonInfoData();
                    data2.idFrontPic = getImgUrl(data, 0)
                    data2.idBackPic = getImgUrl(data, 1)
                    data2.legalUserName = getInfoInput(data, 3)
                    // The ID type is fixed at 1 and is not read from the rows.
                    data2.legalIdType = 1
                    data2.legalIdNo = getInfoInput(data, 5)
                    data2.legalPhone = getInfoInput(data, 6)
                    httpDataSource.legalInfoVerify(data2, verifyStatue)
                }
            }

            "账户设置" -> {
                if (dataMarkCheck(data)) {
                    val bankData = BankInfoData()
                    bankData.publicAccount = getInfoInput(data, 1)
                    bankData.bankName = getInfoInput(data, 2)
                    bankData.bankBranchName = getInfoInput(data, 3)
                    bankData.bankBranchNo = getInfoInput(data, 4)
                    // area text is "province city district"
                    val areas = getInfoInput(data, 5)?.split(" ")
                    bankData.bankProvinceName = areas?.getOrNull(0)
                    bankData.bankCityName = areas?.getOrNull(1)
                    bankData.bankDistrictName = areas?.getOrNull(2)
                    httpDataSource.accountVerify(bankData, verifyStatue)
                }

            }

            "身份认证" -> {
                if (dataMarkCheck(data)) {
                    val data2 = LegalPersonInfoData();
                    data2.name = getInfoInput(data, 3)
                    data2.identityNo = getInfoInput(data, 4)
                    // When face files are present they are uploaded first and the check runs on
                    // the results. When they are null, the check runs at once with no uploaded
                    // files. The elvis branch runs only on null, because the let block gives Unit.
                    faceDatas?.let {
                        uploadFaceData(it, getImgUrl(data, 0), getImgUrl(data, 1), data2)
                        return@let
                    } ?: kotlin.run {
                        faceDataCheck(null, getImgUrl(data, 0), getImgUrl(data, 1), data2)
                    }
                }
            }
        }

    }

    /**
     * Stops at the first failing row, shows a toast with that row's title and hides the progress.
     * Every document row needs an uploaded URL whatever its mark. Input rows are checked only when
     * mark is true, so a null mark counts as optional. Rows of other types are ignored.
     */
    private fun dataMarkCheck(data: MutableList<MultiItemEntity>): Boolean {
        data.forEach {
            when (it) {
                is DocumentsFloorData -> {
                    if (it.ntResourceUrl.isNullOrEmpty()) {
                        BidCustomMsgDialog.showToastDilaog(ActivityUtils.getTopActivity(), "请上传" + it.title)
                        progressShow.value = false
                        return false
                    }
                }

                is InfoInputFloorData -> {
                    if (it.mark == true) {
                        if (it.input.isNullOrEmpty()) {
                            BidCustomMsgDialog.showToastDilaog(ActivityUtils.getTopActivity(), "请输入" + it.title)
                            progressShow.value = false
                            return false
                        } else {
                            // RegexUtils.isMatch matches the whole input, so "123456789012" passes
                            // while 11 digits or 13 digits fail.
                            if (it.title == PAYMENT_NUMBER && !RegexUtils.isMatch("\\d{12}\$", it.input)) {
                                BidCustomMsgDialog.showToastDilaog(ActivityUtils.getTopActivity(), it.title + "必须为12位")
                                progressShow.value = false
                                return false
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Returns null when the index is out of range or the row there is not a document row;
     * getInfoInput does the same for input rows.
     */
    private fun getImgUrl(list: MutableList<MultiItemEntity>, index: Int): String? {
        val item = list.getOrNull(index)
        val data = item as? DocumentsFloorData
        return data?.ntResourceUrl
    }

    private fun getInfoInput(list: MutableList<MultiItemEntity>, index: Int): String? {
        val item = list.getOrNull(index)
        val data = item as? InfoInputFloorData
        return data?.input
    }

    /**
     * The parameter shadows the type field, so the value passed here is sent, not the one set by
     * setType.
     */
    fun verifyComplete(type: Int) {
        httpDataSource.verificationComplete(type, completeVerifyStatue)
    }

    fun queryBankList() {
        val context = ActivityUtils.getTopActivity()
        // The callback is built on the current top activity. On error the message becomes an empty
        // string when the exception has none.
        allDataContrl.getBankList(context, object : ResultFloodTypeCallback<List<BankInfo>>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Failure and success both post to bankListData, so its observer sees either the
                // list or the error message.
                bankListData.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: List<BankInfo>, extra: String?, extraMsg: String?, id: Int) {
                bankListData.value = BaseObserverData.obtainSuccData(response)
            }

        })
    }

    /**
     * The Uri order matters: faceDataCheck treats the first uploaded file as the face video and
     * the second as the front shot.
     */
    fun uploadFaceData(uris: List<Uri>, frontPath: String?, backPath: String?, bodyData: LegalPersonInfoData) {
        uploadContrl.uploadFileUris(null, uris, object : UploadFileListCallBack {
            override fun uploadSuccess(fileResults: MutableList<FileUploadResultBean>?) {
                val files = fileResults?.toList()
                files?.let {
                    faceDataCheck(it, frontPath, backPath, bodyData)
                }
            }

            override fun uploadFail(msg: String?) {
                // An upload failure posts straight to verifyStatue, so the face check and verify
                // requests never start.
                verifyStatue.value = BaseObserverData.obtainFailData(msg ?: "")
            }

        })
    }

    fun faceDataCheck(netFiles: List<FileUploadResultBean>?, frontPath: String?, backPath: String?, bodyData: LegalPersonInfoData) {
        // A null or short list leaves these paths null, and they are still sent to the face check.
        val faceVideo = netFiles?.getOrNull(0)?.filePath
        val fontShot = netFiles?.getOrNull(1)?.filePath
        val context = ActivityUtils.getTopActivity()
        // The empty strings fill three fixed arguments, and type is the ViewModel field.
        allDataContrl.faceCheck(context, faceVideo, fontShot, "", frontPath, backPath, type, "", "", object : ResultFloodTypeCallback<String>(context) {
            override fun onError(call: Call, e: Exception, id: Int) {
                verifyStatue.value = BaseObserverData.obtainFailData(e.message ?: "")
            }

            override fun onSucc(response: String, extra: String?, extraMsg: String?, id: Int) {
                // The identity data is submitted only after the face check succeeds, and the
                // verify result also goes to verifyStatue.
                httpDataSource.personalVerify(bodyData, verifyStatue)
            }

        })
    }

    fun queryVerifyStepsName() {
        // For any other type no request is made and verifyStepsData stays unchanged.
        if (type == 3) {
            httpDataSource.queryVerifySteps(verifyStepsData)
        }
    }

}
