/*
 * Centered dialog, 85% of the screen width, that prompts the user to get certified. The caller
 * supplies VerifyData through setVerifyData before showing the dialog. The close icon only
 * dismisses it. The certification button opens one of two certification routes, chosen by
 * faceVerify, then dismisses the dialog.
 */
package com.ch999.bidlib.base.view.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidlib.base.bean.VerifyData
import com.ch999.bidlib.base.util.VersionUtils
import com.ch999.bidlib.databinding.BidDialogCertificationLayoutBinding
import com.ch999.commonUI.MDCoustomDialog

class CertificationDialog(val context: Context) : MDCoustomDialog(context) {

    private lateinit var mVerifyData: VerifyData

    private var _binding: BidDialogCertificationLayoutBinding? = null
    private val mBinding get() = _binding!!

    init {
        _binding = BidDialogCertificationLayoutBinding.inflate(LayoutInflater.from(context))
        setCustomView(mBinding.root)
        val dm = context.resources.displayMetrics
        setDialog_width((dm.widthPixels * 0.85f).toInt())
        setDialog_height(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setAnim(false)
        create()
        initListener()
    }

    private fun initListener() {
        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mBinding.certificationTv.setOnClickListener {
            // Navigation starts before dismiss, using the dialog's context.
            goVerify()
            dismiss()
        }
    }

    fun setVerifyData(data: VerifyData) {
        mVerifyData = data
    }

    private fun goVerify() {
        // If setVerifyData was never called, nothing opens and the click only dismisses the
        // dialog.
        if (::mVerifyData.isInitialized) {
            // When faceVerify is true, the personal certification route receives memberType and
            // jumpType 1.
            if (mVerifyData.faceVerify) {
                val bundle = Bundle()
                bundle.putInt("memberType", mVerifyData.memberType)
                bundle.putInt("jumpType", 1)
                RouterOpenUtil.openUrl(context, "app/personalCertification", bundle)
            } else {
                // In the other case, memberType is saved through VersionUtils under the given tag,
                // and the alternative route receives only jumpType 1.
                VersionUtils.putAllinPay(mVerifyData.memberType, "allinpay")
                val bundle = Bundle()
                bundle.putInt("jumpType", 1)
                RouterOpenUtil.openUrl(context, "bid_certification", bundle)
            }
        }
    }

    fun showDialog() {
        // Skips show while the dialog is already visible.
        if (!isDialogShow)
            show()
    }
}
