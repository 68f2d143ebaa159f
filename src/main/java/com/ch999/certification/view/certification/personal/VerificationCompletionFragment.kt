/*
 * Shows the last certification screen and confirms completion. The message is chosen by the type
 * argument, and the button sends verifyComplete(type) to the view model. On success, the observer
 * refreshes the token and returns home using the host activity's jump type. On failure, it shows
 * the server message as a toast.
 */
package com.ch999.certification.view.certification.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.ch999.bidbase.activity.base.BidACCBaseFragment
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.request.DataControl
import com.ch999.certification.databinding.FragmentCertificationCompletedBinding

class VerificationCompletionFragment : BidACCBaseFragment<PersonalCertificationViewModel, FragmentCertificationCompletedBinding>() {
    private var type = -1

    companion object {
        fun newInstance(type: Int): VerificationCompletionFragment {
            val fragment = VerificationCompletionFragment()
            val bundle = Bundle()
            bundle.putInt("certificationType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initDataAndView() {
        // Only type 2 chooses the enterprise wording; every other value, including the default -1,
        // chooses the personal wording.
        val textRes = "您已完成${if (type == 2) "企业认证" else "个人认证"}，快去开启您的竞拍之旅"
        viewBinding.resultTv.text = textRes
        ClickUtils.applySingleDebouncing(viewBinding.completeVerifyBt) {
            // The debounced click sends one completion request per tap; the result arrives through
            // completeVerifyStatue.
            viewModel.verifyComplete(type)
        }
    }

    override fun observeData() {
        viewModel.completeVerifyStatue.observe(this) {
            if (it.isSucc) {
                // Falls back to 0 when the host activity is not a PersonalCertificationActivity.
                val jumpType = (activity as? PersonalCertificationActivity)?.getJumpType() ?: 0
                DataControl.updateTokenBackHome(requireActivity(), true, jumpType)
            } else {
                BidCustomMsgDialog.showToastDilaog(requireContext(), it.msg)
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCertificationCompletedBinding {
        val viewBinding = FragmentCertificationCompletedBinding.inflate(inflater, container, false)
        // Read here from the arguments, because initDataAndView builds its text from type.
        type = arguments?.getInt("certificationType", -1) ?: -1
        return viewBinding
    }

    override fun getViewModelClass(): Class<PersonalCertificationViewModel> {
        return  PersonalCertificationViewModel::class.java
    }
}
