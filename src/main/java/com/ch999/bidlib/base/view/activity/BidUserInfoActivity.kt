/*
 * Shows the personal information screen and acts as the view for BidUserInfoPresenter. onCreate
 * wires the address row, then setUp() styles the toolbar and creates the presenter. After that,
 * refreshView() asks the presenter for personal info, and the presenter answers through
 * getPersonalInfoSuccess or getPersonalInfoFail. On success the avatar, name, phone and
 * verification state are shown. For unverified users, a click handler picks a certification route
 * from verifyChannel and faceVerify.
 */
package com.ch999.bidlib.base.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.SettingUserInfoBean
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.BidUserInfoPresenter
import com.ch999.bidlib.base.util.VersionUtils
import com.ch999.bidlib.databinding.ActivityUserInfoBinding
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.utils.AsynImageUtil

/**
 * 我的 - 设置 - 个人信息
 */
class BidUserInfoActivity : BaseActivity(), BidMainContract.IBidUserInfoView {

    /**
     * Nullable, and refreshView() uses a safe call, so a refresh before setUp() silently sends no
     * request.
     */
    private var mPresenter: BidUserInfoPresenter? = null
    private var _binding: ActivityUserInfoBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        findViewById()
        setUp()
        // Must follow setUp(), otherwise mPresenter is still null and nothing is loaded.
        refreshView()
    }

    override fun findViewById() {
        mBinding.rlAddressLayout.setOnClickListener {
            MDRouters.Builder().build("https://m.shop.example/app/user/getAddress").create(context).go()
        }
    }

    override fun setUp() {
        mBinding.toolbar.centerTextView.apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 16f
        }
        mPresenter = BidUserInfoPresenter(this)
    }

    override fun refreshView() {
        mPresenter?.getPersonalInfo(context)
    }

    override fun getPersonalInfoFail(msg: String) {
        // The failure message is shown as-is in the custom toast dialog.
        BidCustomMsgDialog.showCustomToastDilaog(context, msg)
    }

    override fun getPersonalInfoSuccess(
        bean: SettingUserInfoBean?,
        isCache: Boolean
    ) {

        // A null bean leaves every field as it was.
        bean?.run {
            // R.mipmap.ic_avatar is handed to AsynImageUtil.display as the default image for the
            // avatar view.
            AsynImageUtil.display(bean.avatar, mBinding.civFace, R.mipmap.ic_avatar)
            mBinding.tvName.text = bean.userRealName
            mBinding.tvPhone.text = bean.phone
            if (bean.realNameVerified) {
                mBinding.tvVerifiedStatus.text = "已认证"
                mBinding.ivVerifiedGo.visibility = View.GONE
            } else {
                mBinding.tvVerifiedStatus.text = "去认证"
                mBinding.ivVerifiedGo.visibility = View.VISIBLE
                // The listener captures this bean, so each successful callback replaces it with
                // one that uses the newest data.
                mBinding.rlVerifiedLayout.setOnClickListener {
                    // A "jiuji" channel clears the stored values with putAllinPay(0, "") and opens
                    // the bid_certification route.
                    if (bean.verifyChannel == "jiuji") {
                        VersionUtils.putAllinPay(0, "")
                        RouterOpenUtil.openUrl(context, "bid_certification")
                    } else if (bean.verifyChannel == "allinpay") {
                        // Without face verification, the type and channel are stored first. For
                        // example, type 2 gives putAllinPay(2, "allinpay") before opening
                        // bid_certification. With face verification, the personalCertification
                        // route receives memberType in a bundle instead.
                        if (!bean.faceVerify) {
                            VersionUtils.putAllinPay(
                                bean.realNameVerifiedType,
                                bean.verifyChannel
                            )
                            RouterOpenUtil.openUrl(context, "bid_certification")
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("memberType", bean.realNameVerifiedType)
                            RouterOpenUtil.openUrl(context, "app/personalCertification", bundle)
                        }
                    } else {
                        // Any other channel, including null, takes the same path as "jiuji".
                        VersionUtils.putAllinPay(0, "")
                        RouterOpenUtil.openUrl(context, "bid_certification")
                    }
                }
            }
        }
    }
}
