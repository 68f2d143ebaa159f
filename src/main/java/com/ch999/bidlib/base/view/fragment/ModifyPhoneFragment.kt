/*
 * Screen for changing or binding the account phone number, where the fun type from the arguments
 * picks which view-model calls run. Text watchers and the code-input callback keep the confirm
 * button enabled only while all three fields hold non-blank text. Sending a code starts a
 * countdown that a failed send stops again. The view model's two result LiveData drive toasts and
 * dialogs, and on success a logout and a jump to the login route.
 */
package com.ch999.bidlib.base.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.viewmodel.ModifyPhoneViewModel
import com.ch999.bidlib.databinding.FragmentModifyPhoneBinding
import com.gardevex.mylib.Routers.MDRouters

class ModifyPhoneFragment : BaseAACFragment<ModifyPhoneViewModel>() {


    /**
     * Set in onCreateView, so mViewBinding throws a NullPointerException if it is read before
     * then.
     */
    private var _binding: FragmentModifyPhoneBinding? = null
    private val mViewBinding
        get() = _binding!!

    /**
     * The value 3 selects the bind flow; any other value selects the modify flow, including 0, the
     * default left when no arguments exist.
     */
    private var mFunType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFunType = it.getInt(FUN_TYPE)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment framework attach the returned root itself.
        _binding = FragmentModifyPhoneBinding.inflate(LayoutInflater.from(context), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObserve()
    }

    private fun initListener() {
        textChangedListener()
        mViewBinding.apply {
           // The local enable is true when the trimmed number is blank; for example, input of only
           // spaces shows the prompt and returns before any countdown or request.
           verificationCodeTv.setOnSendVerificationCodeCallback {
               val newPhone = newPhoneEt.text.toString().trim()
               val enable = newPhone.isBlank()
               if (enable) {
                   BidCustomMsgDialog.showCustomToastDilaog(activity, "请输入新手机号")
                   return@setOnSendVerificationCodeCallback
               }
               // The countdown starts before the request; a failure reported through
               // mSendVerifyResult stops it again.
               verificationCodeTv.startCountDownTime()
               // 3: bind a new phone number
               if(mFunType == 3) mViewModel.sendBindVerificationCode(newPhone)
               else mViewModel.sendModifyVerificationCode(newPhone)
            }

            // Typing a code rechecks the confirm button, just as the two EditText watchers do.
            verificationCodeTv.setOnInputCallback {
                sureEnableEvent()
            }

            // Submits trimmed values without re-validating them and relies on the button staying
            // disabled while any field is blank.
            sureTv.setOnClickListener {
                activity?.let {
                    KeyboardUtils.hideSoftInput(it)
                }
                val newPhone = newPhoneEt.text.toString().trim()
                val code= verificationCodeTv.getInputContent().trim()
                val password = loginPasswordEt.text.toString().trim()

                if(mFunType == 3) mViewModel.bindNewPhoneNo(newPhone, code, password)
                else mViewModel.modifyUserPhoneNo(newPhone, code, password)
            }

            forgetPasswordTv.setOnClickListener {
                // Opens the password page through the router, using the host activity.
                MDRouters.Builder().build("https://m.shop.example/app/member/edit/password").create(activity).go()
            }
        }
    }

    private fun textChangedListener() {
        //监听 手机号EditText
        mViewBinding.newPhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only afterTextChanged does work; the other two callbacks exist because TextWatcher
            // requires them.
            override fun afterTextChanged(s: Editable?) {
                sureEnableEvent()
            }
        })
        //监听 登录密码EditText
        mViewBinding.loginPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                sureEnableEvent()
            }
        })
    }

    /**
     * 设置确定按钮监听状态
     */
    private fun sureEnableEvent() {
        mViewBinding.sureTv.isEnabled = isEnableSureBtn()
    }

    /**
     * The code and EditText values are checked untrimmed, but isBlank treats whitespace-only text
     * as empty, so a field holding "  " keeps the button disabled.
     */
    private fun isEnableSureBtn(): Boolean {
        return !mViewBinding.verificationCodeTv.getInputContent().isBlank() && !mViewBinding.newPhoneEt.text.toString().isBlank() &&
                !mViewBinding.loginPasswordEt.text.toString().isBlank()
    }

    /**
     * Observers are attached only after the superclass's onActivityCreated has run.
     */
    private fun initObserve() {
        // Observing with the view lifecycle as owner means the observer is removed when this
        // fragment's view is destroyed.
        mViewModel.mSendVerifyResult.observe(viewLifecycleOwner) { it ->
            it.onSuccess {
                // The success value from the send call is shown directly as the toast text.
                BidToastUtils.shortToast(activity, it)
            }
            it.onFailure {
                // Stopping the countdown lets the user ask for a code again at once.
                mViewBinding.verificationCodeTv.stopCountDown()
                // A null exception message is shown as an empty string.
                BidCustomMsgDialog.showMsgDialogClickOne(activity, it.message ?: "", true)
            }
        }

        mViewModel.mBindResult.observe(viewLifecycleOwner){
            it.onSuccess {
                // The session is cleared first, then the login route opens with backHome set to
                // true, and finally this activity finishes.
                BidToastUtils.shortToast(activity, "修改成功，请重新登录")
                BidTools.loginOut(activity)
                val bundle = Bundle()
                bundle.putBoolean("backHome", true)
                MDRouters.Builder().build("bid_login").bind(bundle).create(activity).go()
                activity?.finish()
            }
            it.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(activity, it.message ?: "", true)
            }
        }

    }

    override fun getViewModelClass(): Class<ModifyPhoneViewModel> {
        return ModifyPhoneViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the code-input view tear down its countdown when the fragment's view goes away.
        mViewBinding.verificationCodeTv.onDestroy()
    }

    companion object {

        private const val FUN_TYPE = "funType"


        /**
         * Stores funType in the arguments so that it survives fragment recreation and is read back
         * in onCreate.
         */
        @JvmStatic
        fun newInstance(funType: Int) =
            ModifyPhoneFragment().apply {
                arguments = Bundle().apply {
                    putInt(FUN_TYPE, funType)
                }
            }
    }
}
