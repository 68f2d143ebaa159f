/*
 * Builds the row lists for the certification screens, then fills those rows with data already on
 * file. accessVerificationList returns a new list of image, title, link and input rows for one
 * step code, and the caller hands that list to a CertificationAdapter. showCompanyInfo then writes
 * picture URLs and texts into the list at fixed positions and refreshes each row it touches. Those
 * positions only match lists built with reset false, so the two methods must change together.
 */
package com.ch999.certification.entity

import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.ch999.certification.R
import com.ch999.certification.adapter.CertificationAdapter
import com.ch999.certification.remote.data.response.CompanyInfoEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

object VerificationDataListFactory {

    /**
     * Step codes passed as type to accessVerificationList; a code with no branch there gives an
     * empty list.
     */
    const val PERSONAL_INFO = 1 //个人信息
    const val PERSONAL_AGREEMENT = 2 //个人协议

    const val COMPANY_ONE_CARD = 3 //企业营业执照
    const val COMPANY_THREE_CARD = 4 //企业-三证
    const val COMPANY_LEGAL_PERSON = 5 //企业法人信息
    const val CORPORATE_ACCOUNT = 6 //对公账户
    const val COMPANY_AGMENT = 7 //企业协议

    /**
     * 初始化数据
     */
    fun accessVerificationList(
        type: Int,
        reset : Boolean = false
    ): MutableList<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()
        // With reset true, the company and legal-person steps keep only their document image rows
        // and drop the title and input rows; the other steps ignore reset.
        when (type) {
            PERSONAL_INFO -> {
                // A trailing 1 or 3 is passed only on the first image row of a step; later image
                // rows use the DocumentsFloorData default.
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_id_card_back), "", "身份证人像面", 1))
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_id_card_front), "", "身份证国徽面"))
                list.add(TitleFloorData(""))
                list.add(InfoInputFloorData("姓名", true, "请上传身份证照片", false, "", false, false, true))
                list.add(
                    InfoInputFloorData(
                        "身份证号", true, "请上传身份证照片", false, "", false, true
                    )
                )
            }
            // Personal and company agreement steps produce the same three link rows, each with an
            // empty second argument.
            PERSONAL_AGREEMENT, COMPANY_AGMENT -> {
                list.add(LinkFloorData("合作廉政协议", ""))
                list.add(LinkFloorData("个人买家合同", ""))
                list.add(LinkFloorData("通联会员电子协议", ""))
            }
            COMPANY_ONE_CARD -> {
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_business_license), "", "营业执照照片", 3))
                if(!reset){
                    list.add(TitleFloorData("企业信息"))
                    list.add(createEditInfo("企业名称", true))
                    list.add(createEditInfo("企业地址", false))
                    list.add(createEditInfo("统一社会信息", true))
                }
            }
            COMPANY_THREE_CARD -> {
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_business_license), "", "营业执照照片", 3))
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_organization), "", "组织机构代码证"))
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_tax_certificate), "", "税务登记证"))
                if(!reset){
                    list.add(TitleFloorData("企业信息"))
                    list.add(createEditInfo("企业名称", true))
                    list.add(createEditInfo("企业地址", false))
                    list.add(createEditInfo("营业执照号", true))
                    list.add(createEditInfo("组织机构代码", true))
                    list.add(createEditInfo("税务登记证", true))
                }
            }
            COMPANY_LEGAL_PERSON -> {
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_id_card_back), "", "法人身份证人像面", 1))
                list.add(DocumentsFloorData(resourceUri(R.mipmap.ic_id_card_front), "", "法人身份证国徽面"))

                if(!reset){
                    list.add(TitleFloorData("法人信息"))
                    list.add(createEditInfo("法人姓名", true))
                    // The certificate type is fixed to the ID card text and disabled, so
                    // showCompanyInfo skips its index 4.
                    list.add(createEditInfo("法人证件类型", true, editContent = "身份证", isEnable = false))
                    list.add(createEditInfo("法人证件号码", true))
                    list.add(createEditInfo("法人手机号码", true, showBottomLine = true))
                }
            }
            CORPORATE_ACCOUNT -> {
                list.add(TitleFloorData("开户信息"))
                list.add(createEditInfo("企业对公账户", true))
                // Built directly rather than through createEditInfo: it passes an empty third
                // argument, true fourth and sixth arguments, and 请选择 as the fifth, where
                // createEditInfo would pass 请输入, false and an empty string.
                list.add(InfoInputFloorData(
                    "开户银行名称", true, "", true, "请选择", true, false
                ))
                list.add(createEditInfo("开户行支行名称", true))
                list.add(createEditInfo("支付行号", true))
                list.add(InfoInputFloorData(
                    "开户行地区", true, "", true, "请选择", true, true
                ))
            }
        }
        return list
    }

    //审核页面默认数据 - 查看的时候传值，必须保持index的数据一致
    fun showCompanyInfo(stemps: String, adapter: CertificationAdapter, list: MutableList<MultiItemEntity>, data: CompanyInfoEntity) {
        // Indexes follow the reset-false layouts. For 企业信息-三证, rows 0 to 2 are images, 3 is the
        // title and 4 to 8 are inputs. For 企业信息, 0 is the image, 1 the title and 2 to 4 the
        // inputs. For 法人信息, the title at 2 and the certificate type at 4 are skipped. For 账户设置,
        // the title is at 0 and the inputs at 1 to 5. Any other stemps changes nothing.
        when (stemps) {
            "企业信息-三证" -> {
                companyImgInfo(list, adapter, 0, data.licensePic)
                companyImgInfo(list, adapter, 1, data.organizationPic)
                companyImgInfo(list, adapter, 2, data.taxPic)

                companyInfo(list, adapter, 4, data.companyName)
                companyInfo(list, adapter, 5, data.companyAddress)
                companyInfo(list, adapter, 6, data.licenseNo)
                companyInfo(list, adapter, 7, data.organizationNo)
                companyInfo(list, adapter, 8, data.taxNo)
            }
            "企业信息" -> {
                companyImgInfo(list, adapter, 0, data.creditPic)
                companyInfo(list, adapter, 2, data.companyName)
                companyInfo(list, adapter, 3, data.companyAddress)
                companyInfo(list, adapter, 4, data.creditNo)
            }
            "法人信息" -> {
                companyImgInfo(list, adapter, 0, data.idFrontPic)
                companyImgInfo(list, adapter, 1, data.idBackPic)
                companyInfo(list, adapter, 3, data.legalUserName)
                companyInfo(list, adapter, 5, data.legalIdNo)
                companyInfo(list, adapter, 6, data.legalPhone)
            }
            "账户设置" -> {
                companyInfo(list, adapter, 1, data.publicAccount)
                companyInfo(list, adapter, 2, data.bankName)
                companyInfo(list, adapter, 3, data.bankBranchName)
                companyInfo(list, adapter, 4, data.bankBranchNo)
                // The three region parts are joined with single spaces; Kotlin string
                // concatenation turns a null part into the text null.
                companyInfo(list, adapter, 5, data.bankProvinceName+" "+data.bankCityName+" "+data.bankDistrictName)
            }
        }
    }

    //企业图片信息
    private fun companyImgInfo(
        list : MutableList<MultiItemEntity>, adapter: CertificationAdapter, index: Int, pic: String?
    ) {
        (list.getOrNull(index) as? DocumentsFloorData)?.ntResourceUrl = pic
        // The row is refreshed even when the index is out of range or the row is not a
        // DocumentsFloorData and nothing was written.
        adapter.notifyItemChanged(index)
    }

    //企业资料
    private fun companyInfo(
        list : MutableList<MultiItemEntity>, adapter: CertificationAdapter, index: Int, certiName: String?
    ) {
        (list.getOrNull(index) as? InfoInputFloorData)?.input = certiName
        // As with images, the refresh runs whether or not the cast succeeded.
        adapter.notifyItemChanged(index)
    }


    /**
     * Builds an input row with hint 请输入, mapping its parameters into the InfoInputFloorData
     * argument order, where showBottomLine comes last.
     */
    private fun createEditInfo(
        title: String,
        isMark: Boolean,
        showBottomLine: Boolean = false,
        editContent: String = "",
        isMutate: Boolean = false,
        isEnable: Boolean = true
    ) = InfoInputFloorData(
        title, isMark, "请输入", isMutate, editContent, isEnable, showBottomLine
    )

    /**
     * Turns a drawable id into an android.resource URI under this app's package, so local images
     * can be passed as a Uri.
     */
    private fun resourceUri(resourceId: Int): Uri = Uri.parse(
        "android.resource://" +
                AppUtils.getAppPackageName() + "/" + resourceId
    )

}
