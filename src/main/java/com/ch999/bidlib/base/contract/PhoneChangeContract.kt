package com.ch999.bidlib.base.contract

import android.content.Context
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.R

/**
 * @Description [换绑手机模块契约接口类]
 */
interface PhoneChangeContract {


    /**
     * onSendTextSuccess has a default body that shows the code-sent toast, so implementers
     * only override it to change that feedback; the other three callbacks must be implemented.
     */
    interface IPhoneChangeView {
        /**
         * @Description [获取验证码接口回调]
         * @param context  上下文
         * @return [Unit]
         */
        fun onSendTextSuccess(context: Context) {
          // Needs a Context because the interface holds no state of its own to show a toast from.
          BidToastUtils.shortToast(context, R.string.bid_review_msg)
        }

        /**
         * @Description [获取验证码接口回调]
         * @param failuresMsg  信息
         * @return [Unit]
         */
        fun onSendTextFailures(failuresMsg: String = "")

        /**
         * @Description [校验验证码接口回调]
         * @return [Unit]
         */
        fun onCheckInfoSuccess()


        /**
         * @Description [校验验证码接口回调]
         * @return [Unit]
         */
        fun onCheckInfoFailures(failuresMsg: String = "")
    }


    /**
     * checkMsgInfo takes a vararg, so callers pass as many fields to check as the step needs,
     * including none.
     */
    interface IPhoneChangePresenter {
        /**
         * @Description [发送验证码]
         * @param phone  手机号码
         * @return [Unit]
         */
        fun sendTextMsg(phone: String)

        /**
         * @Description [校验验证码信息]
         * @param infoFled  需要校验的信息数组
         * @return [Unit]
         */
        fun checkMsgInfo(vararg infoFled: String)
    }

}
