/*
 * Centered dialog, 85% of the screen width, showing an amount and an explanatory tip under a
 * withdrawal or recharge title. The caller fills it with updateUi, may register a confirm
 * callback, then calls showDialog. Confirming hands the last bean to the callback and dismisses
 * the dialog.
 */
package com.ch999.bidlib.base.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.bidlib.databinding.BidDialogAccountExplanationLayoutBinding
import com.ch999.commonUI.MDCoustomDialog

class AccountExplanationDialog(val context: Context, val type: Int) : MDCoustomDialog(context) {

    private var mCallback: ((ArriveAmountBean) -> Unit)? = null
    private lateinit var mInfo: ArriveAmountBean

    private var _binding: BidDialogAccountExplanationLayoutBinding? = null
    private val mBinding get() = _binding!!

    companion object {
        // 提现类型
        const val WITHDRAW_TYPE = 1

        // 充值类型
        const val RECHARGE_TYPE = 2
    }

    /**
     * The dialog is sized and created before initView binds the title and the buttons.
     */
    init {
        _binding = BidDialogAccountExplanationLayoutBinding.inflate(LayoutInflater.from(context))
        setCustomView(mBinding.root)
        val dm = context.resources.displayMetrics
        setDialog_width((dm.widthPixels * 0.85f).toInt())
        setDialog_height(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setAnim(false)
        create()
        initView()
    }

    fun setOnSureClickListener(callback: ((ArriveAmountBean) -> Unit)?) {
        mCallback = callback
    }

    private fun initView() {
        // Any type other than WITHDRAW_TYPE gets the recharge title.
        mBinding.explanationTitleTv.text = if (type == WITHDRAW_TYPE) "提现说明" else "充值说明"

        mBinding.cancelTv.setOnClickListener {
            dismiss()
        }
        mBinding.sureTv.setOnClickListener {
            // updateUi must run before the user confirms, because mInfo is lateinit. A missing
            // callback still dismisses the dialog.
            mCallback?.invoke(mInfo)
            dismiss()
        }
    }

    fun updateUi(info: ArriveAmountBean) {
        // The amount is shown between the ¥ sign and 元.
        mBinding.moneyTv.text = "¥${info.amount}元"
        mBinding.explanationTipsTv.text = info.tip
        mInfo = info
    }

    fun showDialog() {
        // Does nothing if the dialog is already visible, so repeated calls do not show it again.
        if (!isDialogShow)
            show()
    }
}
