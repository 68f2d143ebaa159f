/*
 * Lets the user enter a new phone number and its SMS code, then submits both to change the bound
 * number; it is reached through the Navigation graph. Requesting a code first needs a passed
 * SwipeCaptchaDialog. The button's enabled state and color follow the captcha view's input
 * listener. Two LiveData flags from PhoneChangeViewModel drive the rest: a sent code starts the
 * countdown, and a successful update shows a toast. Two seconds later it closes the activity, logs
 * out and routes to "bid_main". Views and observers are set up in onActivityCreated, after
 * onCreateView has created the binding.
 */
package com.ch999.bidlib.base.view.fragment.phone

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import com.blankj.utilcode.util.ThreadUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.R
import com.ch999.bidlib.base.view.fragment.BaseAACFragment
import com.ch999.bidlib.base.view.fragment.SwipeCaptchaDialog
import com.ch999.bidlib.base.viewmodel.PhoneChangeViewModel
import com.ch999.bidlib.databinding.FragmentPhoneChangeNumberBinding
import com.gardevex.mylib.Routers.MDRouters

class PhoneChangeNumberFragment : BaseAACFragment<PhoneChangeViewModel>() {

    private var _binding: FragmentPhoneChangeNumberBinding? = null
    private val dataBinding: FragmentPhoneChangeNumberBinding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated through DataBindingUtil and not attached, so the returned root is
        // added by the fragment manager.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_change_number, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // The toolbar title is set to bold at 16sp.
        with(dataBinding.customTool.centerTextView) {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 16f
        }

        dataBinding.customTool.leftImageButton.setOnClickListener {
            // Back pops this destination off the navigation back stack.
            it.findNavController().navigateUp()
        }

        // The listener reports whether a code has been typed. It switches the confirm button
        // between enabled with bid_es_red1 and disabled with c_40FF3F1E.
        dataBinding.textMessageCaptchaView.setInputHaveListener { bo ->
            if(bo){
                dataBinding.btnChange.isEnabled = true
                dataBinding.btnChange.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.bid_es_red1
                    )
                )
            }else{
                dataBinding.btnChange.isEnabled = false
                dataBinding.btnChange.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.c_40FF3F1E
                    )
                )
            }
        }

        dataBinding.textMessageCaptchaView.setOnbtListener {
            val phoneNumber = dataBinding.newCallInput.text
            // A null or empty number stops here with a toast, before any captcha is shown.
            if(phoneNumber == null || phoneNumber.isEmpty()){
                BidCustomMsgDialog.showCustomToastDilaog(requireContext(),"新手机号码不能为空")
                return@setOnbtListener
            }

            // A fresh captcha dialog is created on every tap. The code request runs only from
            // onCheckSuc, and the number is read from the field's Editable at that moment.
            val f = SwipeCaptchaDialog()
            f.setResultListener(object : SwipeCaptchaDialog.CheckSucListener {
                override fun onCheckSuc() {
                    mViewModel.updateSendPhoneCode(requireContext() , phoneNumber.toString())
                }

            })
            f.show(childFragmentManager, SwipeCaptchaDialog::class.java.name)
        }

        dataBinding.btnChange.setOnClickListener {
            val phoneNumber = dataBinding.newCallInput.text
            if(phoneNumber == null || phoneNumber.isEmpty()){
                BidCustomMsgDialog.showCustomToastDilaog(requireContext(),"新手机号码不能为空")
                return@setOnClickListener
            }

            // Both the number and the code are checked again on submit; either one empty shows a
            // toast and returns without a request.
            val code = dataBinding.textMessageCaptchaView.getInputValue()
            if(code.isEmpty()){
                BidCustomMsgDialog.showCustomToastDilaog(requireContext(),"验证码不能为空")
                return@setOnClickListener
            }
            mViewModel.updatePhone(requireContext() , phoneNumber.toString() , code)
        }
    }

    private fun initData(){
        mViewModel.updateCodeIsSuccess.observe(viewLifecycleOwner){
            // The countdown starts only after the view model reports that the code was sent; false
            // leaves the view unchanged.
            if(it){
                dataBinding.textMessageCaptchaView.startCountDown()
            }
        }

        mViewModel.updatePhoneIsSuccess.observe(viewLifecycleOwner){
            if(it){
                // The returned dialog is kept so the delayed task can dismiss it.
                val dialog = BidCustomMsgDialog.showCustomToastDilaog(requireContext(),"手机号更新成功")
                // After a short delay, log out and return to the main page
                ThreadUtils.runOnUiThreadDelayed({
                    // After 2000 ms the steps run in this order: dismiss the toast, finish the
                    // activity, clear login, then open the main route.
                    dialog.dismiss()
                    activity.finish()
                    BidTools.loginOut(context)
                    MDRouters.Builder().build("bid_main").create(context).go()
                },2000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the captcha view release its own resources when the fragment is destroyed.
        dataBinding.textMessageCaptchaView.onDestory()
    }

    /**
     * Uses the same view model class as PhoneRealNameFragment, the step before it in the graph.
     */
    override fun getViewModelClass(): Class<PhoneChangeViewModel> {
        return PhoneChangeViewModel::class.java
    }

}
