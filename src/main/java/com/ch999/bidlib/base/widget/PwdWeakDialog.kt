/*
 * Shows a weak-password notice on the top activity when the flag equals WEAK_PWD and no update
 * dialog is due. Its single button opens the password edit page and re-shows the same dialog one
 * second later. That keeps the notice present until a later call replaces or clears it.
 */
package com.ch999.bidlib.base.widget

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.util.VersionUtils
import com.ch999.commonUI.MDCoustomDialog
import com.gardevex.mylib.Routers.MDRouters

/**
 * 弱密码提示框
 */
class PwdWeakDialog {

    /**
     * Holds the last prompt so each call can dismiss it first, which keeps repeated calls from
     * stacking dialogs.
     */
    private var mDialog: MDCoustomDialog? = null

    /**
     * 弱密码提示
     * @param pwdFlag 密码是否为弱密码，0：非弱密码，1：弱密码
     * @param pwdMsgTip 提示信息
     */
    fun showWeakPwdPrompt(pwdFlag: Int?, pwdMsgTip: String?) {
        mDialog?.dismiss()
        if (pwdFlag == WEAK_PWD && !VersionUtils.isShowUpdateDialog()) {
            mDialog = BidCustomMsgDialog.showMsgDialogClickOne(
                ActivityUtils.getTopActivity(),
                "温馨提示", pwdMsgTip, "", false
            ) { _, _ ->
                ThreadUtils.getMainHandler().postDelayed({
                    mDialog?.show()
                }, 1000L)
                MDRouters.Builder().build("https://m.shop.example/app/member/edit/password")
                    .create(ActivityUtils.getTopActivity()).go()
            }
        }
    }

    companion object {
        /**
         * Values the server-side flag is compared with; only WEAK_PWD triggers the prompt.
         */
        const val WEAK_PWD = 1
        const val STRONG_PWD = 0
    }

}
