/*
 * Serves a phone-replacement instruction screen by handing two LiveData fields to
 * ReplacePhoneControl, which fills them. One field holds the instructions and the other holds
 * whether binding is needed. Each value is wrapped in a Result, so observers unwrap it to tell
 * success from failure.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ch999.bidlib.base.bean.BindData
import com.ch999.bidlib.base.bean.ReplacePhoneInstructionData
import com.ch999.bidlib.base.control.ReplacePhoneControl

/**
 *   更换手机-使用说明
 */
class ReplacePhoneInstructionViewModel: BaseViewModel<BaseAACView>() {
    override fun observeLiveData() {

    }
    //使用说明
    val mInstructInfoResult: MutableLiveData<Result<ReplacePhoneInstructionData>> = MutableLiveData()
    //检查是否需要绑定手机
    val mBindResult = MutableLiveData<Result<BindData>>()
    private val mDataControl by lazy { ReplacePhoneControl() }
    //获取使用说明
    fun getInstructionInfo() {
        mDataControl.getInstructionInfo(mInstructInfoResult)
    }
    //检查是否需要绑定手机
    fun checkIsBindPhone() {
        mDataControl.checkIsBindPhone(mBindResult)
    }
}
