/*
 * Checks that the document images for a re-certification step have been uploaded, then posts them
 * to the server. resetCommitData picks the request type by step name and checks each required list
 * slot in order with isImagUrlEmpty. Only when every slot has a URL does it fill a
 * LegalPersonInfoData or CompanyInfoData and send it. Validation failures and the HTTP result are
 * both reported through the same LiveData.
 */
package com.ch999.certification.remote

import androidx.lifecycle.MutableLiveData
import com.ch999.bidbase.request.BaseRepository
import com.ch999.bidbase.request.serviceName
import com.ch999.certification.entity.DocumentsFloorData
import com.ch999.certification.remote.data.request.CompanyInfoData
import com.ch999.certification.remote.data.request.LegalPersonInfoData
import com.ch999.lib.jiujihttp.JiujiHttp
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *  Describe:重新修改认证的Repository
 */
class ResetCerfiticationRepository : BaseRepository() {

    private fun resetCommitUserInfo(
        body: LegalPersonInfoData,
        commitResult: MutableLiveData<Result<Any>>
    ) {
        JiujiHttp.post<Any>("${getHost()}allinpay/merchant/cashMerchantUserVerify/v1")
            .serviceName()
            .body(body)
            .execute(commitResult)
    }

    private fun resetCompanyInfo(
        body: CompanyInfoData,
        commitResult: MutableLiveData<Result<Any>>
    ) {
        JiujiHttp.post<Any>("${getHost()}allinpay/merchant/cashMerchantCompanyVerify/v1")
            .serviceName()
            .body(body)
            .execute(commitResult)
    }


    fun resetCommitData(
        list: List<MultiItemEntity>,
        stepName: String,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {

        // A step name that matches no branch sends nothing and leaves the LiveData unchanged.
        when (stepName) {
            "法人信息" -> {
                // An empty branch stops the checks: isImagUrlEmpty has already posted the failure,
                // so later slots are skipped and only one message is shown.
                if (isImagUrlEmpty(list, 0, resultLiveData)) {

                } else if (isImagUrlEmpty(list, 1, resultLiveData)) {

                } else {

                    val data = LegalPersonInfoData().apply {
                        idFrontPic = getImgUrl(list, 0)
                        idBackPic = getImgUrl(list, 1)
                    }
                    resetCommitUserInfo(data, resultLiveData)
                }


            }
            "企业信息" -> {
                if (isImagUrlEmpty(list, 0, resultLiveData)) {

                } else {

                    val data = CompanyInfoData().apply {
                        creditPic = getImgUrl(list, 0)
                    }
                    resetCompanyInfo(data, resultLiveData)
                }
            }
            "企业信息-三证" -> {

                // Slots 0, 1 and 2 become the licence, organization and tax pictures, so the list
                // order must match this mapping.
                if (isImagUrlEmpty(list, 0, resultLiveData)) {

                } else if (isImagUrlEmpty(list, 1, resultLiveData)) {

                } else if (isImagUrlEmpty(list, 2, resultLiveData)) {

                } else {
                    val data = CompanyInfoData().apply {
                        licensePic = getImgUrl(list, 0)
                        organizationPic = getImgUrl(list, 1)
                        taxPic = getImgUrl(list, 2)
                    }
                    resetCompanyInfo(data, resultLiveData)
                }

            }
        }
    }

    /**
     * 判断是否有图片未上传
     */
    fun isImagUrlEmpty(
        list: List<MultiItemEntity>, index: Int,
        resultLiveData: MutableLiveData<Result<Any>>
    ): Boolean {
        var result = false
        // A slot that is out of range or not a DocumentsFloorData counts as not empty, so the
        // check passes and getImgUrl later yields null for it.
        var item = (list.getOrNull(index) as? DocumentsFloorData)

        item?.let {
            if (it.ntResourceUrl.isNullOrEmpty()) {
                // LiveData.setValue must run on the main thread, so this check must be called from
                // there.
                resultLiveData.value = Result.failure(NullPointerException("请上传${it.title}"))
            }
            result = it.ntResourceUrl.isNullOrEmpty()
        }

        return result
    }

    private fun getImgUrl(list: List<MultiItemEntity>, index: Int): String? {
        return (list.getOrNull(index) as? DocumentsFloorData)?.ntResourceUrl
    }
}
