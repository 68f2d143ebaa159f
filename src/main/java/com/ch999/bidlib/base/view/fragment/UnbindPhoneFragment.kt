/*
 * Runs the SMS-code check of the currently bound phone number before that number is unbound.
 * newInstance puts the number into the arguments, onCreate reads it back, and onViewCreated shows
 * it and wires the code view and the confirm button to the view model. Results come back through
 * two LiveData observers. These are registered in onActivityCreated, after the view exists, so
 * viewLifecycleOwner is available. A successful unbind asks a hosting ModifyPhoneActivity to
 * switch to the bind-new-phone fragment.
 */
package com.ch999.bidlib.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.view.activity.ModifyPhoneActivity
import com.ch999.bidlib.base.viewmodel.UnbindPhoneViewModel
import com.ch999.bidlib.databinding.FragmentUnbindPhoneBinding

class UnbindPhoneFragment : BaseAACFragment<UnbindPhoneViewModel>() {

    companion object {
        private const val FUN_TYPE = "funType"
        private const val MOBILE_PHONE_NO = "mobilePhoneNo"

        @JvmStatic
        fun newInstance(funType: Int, mobilePhoneNo: String?) = UnbindPhoneFragment().apply {
            arguments = Bundle().apply {
                putInt(FUN_TYPE, funType)
                putString(MOBILE_PHONE_NO, mobilePhoneNo ?: "")
            }
        }
    }

    override fun getViewModelClass(): Class<UnbindPhoneViewModel> =
        UnbindPhoneViewModel::class.java

    private var _binding: FragmentUnbindPhoneBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView has set _binding.
     */
    private val mViewBinding: FragmentUnbindPhoneBinding get() = _binding!!

    private var mMobilePhoneNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The elvis fallback keeps mMobilePhoneNo non-null even when the argument is missing.
            mMobilePhoneNo = getString(MOBILE_PHONE_NO) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentUnbindPhoneBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.bindPhoneTv.text = "验证当前绑定手机号：$mMobilePhoneNo"
        initListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObserve()
    }

    private fun initListener() {
        mViewBinding.run {
            // The view model sends the code; if that fails, the observer below stops this view's
            // countdown.
            verificationCodeTv.setOnSendVerificationCodeCallback {
               mViewModel.sendVerificationCode()
            }
            verificationCodeTv.setOnInputCallback {
                // Confirm is enabled only when the input has non-whitespace content, so "   "
                // keeps it disabled.
                sureTv.isEnabled = !it.isBlank()
            }
            sureTv.setOnClickListener {
                // The code is trimmed before the check and the request, so " 1234 " is sent as
                // "1234"; a blank code shows a prompt dialog instead.
                val inputCode = verificationCodeTv.getInputContent().trim()
                if (inputCode.isNotBlank()) {
                    mViewModel.unbindPhone(inputCode)
                    // The host activity's soft keyboard is hidden once the unbind request has been
                    // issued.
                    activity?.run { KeyboardUtils.hideSoftInput(this) }
                } else {
                    BidCustomMsgDialog.showCustomToastDilaog(activity, "请输出验证码")
                }
            }
        }
    }

    private fun initObserve() {
        mViewModel.run {
            // Observed with the view lifecycle as owner, so the observers are removed when this
            // view is destroyed.
            mSendVerifyResult.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    // The success value is cast to String for the toast, and the cast throws if it
                    // is any other type.
                    val successMsg = it.getOrNull() as String
                    BidToastUtils.shortToast(activity, successMsg)
                }
                if (it.exceptionOrNull() != null) {
                    // On failure, the countdown on the code view is stopped and the error message
                    // is shown in a one-button dialog; a null message becomes empty.
                    mViewBinding.verificationCodeTv.stopCountDown()
                    BidCustomMsgDialog.showMsgDialogClickOne(activity, it.exceptionOrNull()?.message ?: "", true)
                }
            }

            mUnbindResult.observe(viewLifecycleOwner) {
                // The safe cast means nothing happens on success if the host is not
                // ModifyPhoneActivity.
                if (it.isSuccess) {
                    (activity as? ModifyPhoneActivity)?.switchBindNewPhoneFragment()
                }
                if (it.exceptionOrNull() != null) {
                    BidCustomMsgDialog.showMsgDialogClickOne(activity, it.exceptionOrNull()?.message ?: "", true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the code view release its own resources when the fragment's view goes away.
        mViewBinding.verificationCodeTv.onDestroy()
    }

}
