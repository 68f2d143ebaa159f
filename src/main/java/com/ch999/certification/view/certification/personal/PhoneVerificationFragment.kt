/*
 * Runs the phone-binding step of certification: it shows the user's current phone with its middle
 * digits masked, asks the view model to send an SMS code, and submits the typed code through
 * bindPhone. The view model reports results through LiveData, and the observers update the screen.
 * The progress dialog is shared: each click handler shows it, and the msgCodeStatue and nextStatus
 * observers dismiss it. The verify-steps result either closes the host activity or sets the step
 * index.
 */
package com.ch999.certification.view.certification.personal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.View.MDProgressDialog
import com.ch999.bidbase.activity.base.BidACCBaseFragment
import com.ch999.bidbase.utils.RxTimer
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.certification.R
import com.ch999.certification.databinding.FragmentPhoneNumberVerificationBinding
import com.ch999.certification.entity.VerifyStepsInfoEntity
import com.ch999.certification.remote.data.response.UserPhoneEntity
import com.jakewharton.rxbinding.widget.RxTextView

@SuppressLint("CheckResult")
class PhoneVerificationFragment : BidACCBaseFragment<PersonalCertificationViewModel, FragmentPhoneNumberVerificationBinding>() {

    /**
     * Filled from the arguments in onCreateViewBinding, which initDataAndView relies on when it
     * hands type to the view model; stays -1 if the argument is missing.
     */
    private var type = -1
    val progressDialog by lazy { MDProgressDialog(context) }
    /**
     * Stays -1 until the first call to closeBt reads it from the arguments.
     */
    private var index: Int? = -1
    var phone: String? = null

    companion object {
        fun newInstance(type: Int, index: Int): PhoneVerificationFragment {
            val fragment = PhoneVerificationFragment()
            val bundle = Bundle()
            bundle.putInt("certificationType", type)
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initDataAndView() {
        viewModel.setType(type)
        getMsgClick()
        // Keeps the submit button disabled while the code field is empty and enables it once any
        // character is entered.
        RxTextView.textChanges(viewBinding.msgCodeEt).subscribe {
            viewBinding.submitBt.isEnabled = !it.isNullOrEmpty()
        }
        clickSubmitB()
        viewModel.queryCurrentPhone()
        viewModel.queryVerifyStepsName()
    }

    private fun clickSubmitB() {
        ClickUtils.applySingleDebouncing(viewBinding.submitBt) {
            progressDialog.show()
            viewModel.bindPhone(viewBinding.msgCodeEt.text.toString())
        }
    }

    private fun getMsgClick() {
        ClickUtils.applySingleDebouncing(viewBinding.getMsgCodeBt) {
            progressDialog.show()
            // Disabled right away so repeated taps cannot send another request while one is
            // pending; it is enabled again on failure or at the end of the countdown.
            viewBinding.getMsgCodeBt.isEnabled = false
            viewModel.startPhoneMsg()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPhoneNumberVerificationBinding {
        val viewBinding = FragmentPhoneNumberVerificationBinding.inflate(inflater, container, false)
        type = arguments?.getInt("certificationType", -1) ?: -1
        return viewBinding
    }

    override fun observeData() {
        viewModel.phoneInfoData.observe(this) {
            if (it.isSucc) {
                val userPhoneEntity = it.data as UserPhoneEntity?
                phone = userPhoneEntity?.phone
                // The regex keeps the first three and last four of eleven digits, so 12345678901
                // shows as 123****8901; numbers of other shapes are shown unchanged.
                val phoneStr = "${getString(R.string.bindingPhone)}${phone?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "\$1****\$2")}"
                viewBinding.bindingPhone.text = phoneStr
                // The code button only becomes usable after a phone number has been loaded
                // successfully.
                viewBinding.getMsgCodeBt.isEnabled = true
            } else {
                BidCustomMsgDialog.showToastDilaog(context, it.msg)
            }
        }

        viewModel.msgCodeStatue.observe(this) {
            progressDialog.dismiss()
            if (it.isSucc) {
                RxTimer.tryTime(
                    59,
                    1000,
                    object : RxTimer.RxAction {
                        override fun action(number: Long) {
                            // The callback's number counts up to 59; until then the label shows
                            // the seconds left, so number 10 shows "49s". At 59 the retry text
                            // appears and the button is enabled again.
                            if (number == 59L) {
                                viewBinding.getMsgCodeBt.text = "重新获取"
                                viewBinding.getMsgCodeBt.isEnabled = true
                            } else {
                                viewBinding.getMsgCodeBt.text = "${59 - number}s"
                            }
                        }
                    }
                )
            } else {
                BidCustomMsgDialog.showToastDilaog(context, it.msg)
                viewBinding.getMsgCodeBt.isEnabled = true
            }
        }

        // Dismisses the dialog from the submit click only if it is still showing, so a repeated
        // event does nothing.
        viewModel.nextStatus.observe(this) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        viewModel.verifyStepsData.observe(this) {
            if (it.isSucc) {
                val info = it.data as VerifyStepsInfoEntity?
                info?.let {
                    val personal = it.personal
                    // A user who has already passed the whole verification has no step left here,
                    // so the activity is closed.
                    if (personal?.userVerify == true) {
                        requireActivity().finish()
                    } else {
                        // Advance the step index once for every step already completed
                        var verifyStepsIndex = 1
                        // For example, with bindPhone and realName done but signContract not done,
                        // the index is 1 + 1 + 1 = 3.
                        if (personal?.bindPhone == true) {
                            verifyStepsIndex += 1
                        }
                        if (personal?.realName == true) {
                            verifyStepsIndex += 1
                        }

                        if (personal?.signContract == true) {
                            verifyStepsIndex += 1
                        }
                        viewModel.verifyStepsIndex.value = verifyStepsIndex
                    }
                }
            }
        }
    }


    override fun getViewModelClass(): Class<PersonalCertificationViewModel> {
        return PersonalCertificationViewModel::class.java
    }


    /**
     * Locks the form only when closeIndex matches this fragment's own index. After a 2000 ms delay
     * on the main handler, it disables the code button and the input and hides the submit button.
     */
    fun closeBt(closeIndex:Int) {
        if (index == -1) {
            index = arguments?.getInt("index", -1) ?: -1
        }

        if (closeIndex == index) {
            ThreadUtils.getMainHandler().postDelayed({
                viewBinding.getMsgCodeBt.isEnabled = false
                viewBinding.msgCodeEt.isEnabled = false
                viewBinding.submitBt.visibility = View.GONE
            }, 2000)
        }
    }



}
