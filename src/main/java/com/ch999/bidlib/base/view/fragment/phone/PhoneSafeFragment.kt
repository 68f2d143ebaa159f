/*
 * Runs the security check that comes before changing a phone number. It shows the number passed in
 * by navigation and lets the user either request an SMS code after a swipe captcha or choose
 * real-name verification, then submits the typed code. Button clicks call PhoneChangeViewModel
 * methods, and the results come back through three LiveData fields observed in initData. Each
 * result starts the resend countdown, navigates onward or shows a dialog. onCreateView must create
 * the binding first, then initView and initData run from onActivityCreated. The countdown
 * subscription is kept in disposable so a new one replaces the old one and onDestroy can stop it.
 */
package com.ch999.bidlib.base.view.fragment.phone

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.fragment.BaseAACFragment
import com.ch999.bidlib.base.view.fragment.PersonFragmentBid
import com.ch999.bidlib.base.view.fragment.SwipeCaptchaDialog
import com.ch999.bidlib.base.viewmodel.PhoneChangeViewModel
import com.ch999.bidlib.databinding.FragmentPhoneSafeBinding
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.mylib.utils.KeyboardUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers

class PhoneSafeFragment : BaseAACFragment<PhoneChangeViewModel>() {
    private var _binding: FragmentPhoneSafeBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView assigns _binding.
     */
    private val dataBinding get() = _binding!!
    /**
     * Holds the current countdown subscription created by startCounting.
     */
    private var disposable: Disposable? = null
    /**
     * Phone number supplied by the previous screen; it becomes an empty string when the bundle has
     * no such key.
     */
    val args: PhoneSafeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_safe,
            container,
            false
        )
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both steps read dataBinding, so they depend on onCreateView having already run.
        initView()
        initData()
    }

    private fun initView() {
        dataBinding.customTool.centerTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        dataBinding.customTool.centerTextView.textSize = 16f
        dataBinding.customTool.leftImageButton.setOnClickListener {
            it.findNavController().navigateUp()
        }
        dataBinding.verificationCodeBtn.setOnClickListener {
            // A fresh captcha dialog is built on each tap, and the code is requested only after it
            // reports success.
            SwipeCaptchaDialog()
                .apply {
                    setResultListener(object : SwipeCaptchaDialog.CheckSucListener {
                        override fun onCheckSuc() {
                            // Sends the full number from the arguments, not the display form; a
                            // successful send comes back through verifyCodeIsSuccess, which starts
                            // the countdown.
                            mViewModel.sendPhoneCode(requireContext(), args.phoneNumber)
                        }
                    })
                }
                .show(childFragmentManager, SwipeCaptchaDialog::class.java.name)
        }
        dataBinding.verifyByInfo.setOnClickListener {
            // The answer arrives through realNameIsVerify, which is observed in initData.
            mViewModel.checkUserCertification(requireContext())
        }
        dataBinding.btnChange.setOnClickListener {
            val verifyText = dataBinding.bidCodeInput.text
            // Only a null text object is caught here; short input is held back by the enable rule
            // set up below.
            if (verifyText == null) {
                BidCustomMsgDialog.showCustomToastDilaog(requireContext(), "验证码不能为空")
                return@setOnClickListener
            }
            // Success is reported through confirmIsSuccess, which leads to the change-number
            // screen.
            mViewModel.securityConfirm(
                requireContext(),
                args.phoneNumber,
                verifyText.toString()
            )
        }
        // Enables the confirm button only for more than three characters: "123" keeps it disabled
        // and "1234" enables it.
        RxTextView.textChanges(dataBinding.bidCodeInput)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                dataBinding.btnChange.isEnabled = text.length > 3
            }
    }

    private fun initData() {
        // Only numbers accepted by RegexUtils.isMobileSimple go through
        // BidUiTools.changPhoneNumber for display; anything else, including the empty default, is
        // shown unchanged.
        val initPhoneNumber =
            if (RegexUtils.isMobileSimple(args.phoneNumber))
                BidUiTools.changPhoneNumber(args.phoneNumber)
            else args.phoneNumber
        dataBinding.verifyPhoneNumber.text =
            getString(R.string.phone_safe_verify_phone_format, initPhoneNumber)
        // Only a true value starts the countdown; false is ignored.
        mViewModel.verifyCodeIsSuccess.observe(viewLifecycleOwner) { verifyCodeIsSuccess ->
            if (verifyCodeIsSuccess) startCounting()
        }
        mViewModel.realNameIsVerify.observe(viewLifecycleOwner) { realNameIsVerify ->
            KeyboardUtil.hideKeyboard(activity)
            if (realNameIsVerify) {
                dataBinding.verifyByInfo.findNavController()
                    .navigate(PhoneSafeFragmentDirections.actionPhoneSafeFragmentToPhoneRealNameFragment())
            } else {
                // For an unverified user, shows a two-button dialog: the positive choice opens the
                // personal page through PersonFragmentBid.jumpPersonPage and the negative one only
                // dismisses.
                BidCustomMsgDialog.showMsgDialogClickTwo(
                    requireContext(),
                    "提示",
                    "您还未进行实名认证，不能使用该功能来修改当前手机号，是否先进行实名认证？",
                    "是",
                    "否",
                    true,
                    { dialog, _ ->
                        dialog?.dismiss()
                        PersonFragmentBid.jumpPersonPage(activity)
                    }
                ) { dialog, _ ->
                    dialog?.dismiss()
                }
            }

        }
        // Only a true value navigates; false leaves the user on this screen.
        mViewModel.confirmIsSuccess.observe(viewLifecycleOwner) { confirmIsSuccess ->
            if (confirmIsSuccess) {
                KeyboardUtil.hideKeyboard(activity)
                dataBinding.btnChange.findNavController()
                    .navigate(PhoneSafeFragmentDirections.actionPhoneSafeFragmentToPhoneChangeNumberFragment())
            }
        }
    }

    // 60-second resend countdown shown on the verification code button
    private fun startCounting() {
        // Cancels any running countdown so two timers never write to the button at once.
        if (disposable?.isDisposed == false)
            disposable?.dispose()
        // interval emits 0, 1, ... once per second from the start and take(61) stops after the
        // value 60; 60 - it maps these to "60" down to "00", so the countdown lasts 60 seconds.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map { StringUtils.format("%02d", 60 - it) }
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The button stays unclickable while counting, which blocks repeat code requests.
                dataBinding.verificationCodeBtn.isClickable = false
            }
            .subscribe({
                dataBinding.verificationCodeBtn.text = it
            }, {
                LogUtils.e(it.message)
            }) {
                // On completion the button becomes clickable again and shows its resend label.
                dataBinding.verificationCodeBtn.isClickable = true
                dataBinding.verificationCodeBtn.text = "再次发送"
                disposable?.dispose()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so it no longer updates the button after the fragment is
        // destroyed.
        if (disposable?.isDisposed == false)
            disposable?.dispose()
    }

    override fun getViewModelClass(): Class<PhoneChangeViewModel> {
        return PhoneChangeViewModel::class.java
    }
}
