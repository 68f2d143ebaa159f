/*
 * Shows an account management screen driven by AccountManagerViewModel. onCreate wires the rows,
 * shows the cached phone number masked, attaches observers and, when logged in, asks whether the
 * user is a merchant. Tapping the phone row requests the certification state. The observer either
 * shows CertificationDialog while a change is verifying, opens ReplacePhoneInstructionActivity, or
 * shows the error message. The merchant result hides the destroy-account entry for merchants.
 * onStart closes the screen whenever the login check fails.
 */
package com.ch999.bidlib.base.view.activity

import android.os.Bundle
import androidx.core.view.isVisible
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.view.dialog.CertificationDialog
import com.ch999.bidlib.base.viewmodel.AccountManagerViewModel
import com.ch999.bidlib.databinding.ActivityAccountManagerBinding
import com.gardevex.cache.MDCache
import com.gardevex.mylib.Routers.MDRouters
import org.jetbrains.anko.startActivity

class BidAccountManagerActivity :
    BidBaseAACActivity<AccountManagerViewModel>() {

    /**
     * Built lazily on the first verifying result, then reused for later taps so only one dialog
     * instance exists.
     */
    private val mCertificationDialog : CertificationDialog by lazy {
        CertificationDialog(this)
    }
    private var _binding: ActivityAccountManagerBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAccountManagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        findViewById()
        setUp()
        initObserve()
        checkUserIsMerchant()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen after losing login closes it
        // immediately.
        if (!BidTools.isLogin(this, true)) {
            finish()
        }
    }

    override fun getViewModelClass(): Class<AccountManagerViewModel> =
        AccountManagerViewModel::class.java

    override fun findViewById() {
        mBinding.llPwd.setOnClickListener {
            MDRouters.Builder().build("https://m.shop.example/app/member/edit/password").create(context)
                .go()
        }
        mBinding.llPhone.setOnClickListener {
            mViewModel.checkCertificationResult()
        }
        mBinding.tvDestroyAccount.setOnClickListener {
            MDRouters.Builder().build("https://m.shop.example/huiShou/pai/info").create(context)
                .go()
        }
    }

    override fun setUp() {
        (MDCache(context).getObject("newUserData") as NewUserInfo?)?.let {
            mBinding.tvPhoneBd.text =
                if (it.phoneNum.length == 11)
                    it.phoneNum.substring(0, 3) + "****" + it.phoneNum.substring(7)
                else
                    it.phoneNum
        }
    }

    override fun refreshView() {}

    private fun checkUserIsMerchant() {
        if(BidTools.isLogin(this, false)){
            mViewModel.checkUserIsMerchant()
        }
    }

    private fun initObserve() {
        mViewModel.mCertificationResult.observe(this) {
            if (it.isSuccess) {
                // getOrThrow cannot throw in this branch because isSuccess was checked first.
                val data = it.getOrThrow()
                if(data.isVerifying){
                    //正在变更手机号中
                    mCertificationDialog.setVerifyData(data)
                    mCertificationDialog.showDialog()
                }else{
                    startActivity<ReplacePhoneInstructionActivity>()
                }
            }
            // A Result is either success or failure, so exactly one of the two blocks runs. A
            // failure without a message shows an empty dialog text.
            it.exceptionOrNull()?.run {
                BidCustomMsgDialog.showMsgDialogClickOne(
                    this@BidAccountManagerActivity,
                    message ?: "",
                    true)
            }
        }
        mViewModel.mIsMerchantResult.observe(this) {
            if(it.isSuccess){
                val data = it.getOrNull()
                // Assumes a successful result always carries a value. The entry is visible only
                // for non-merchants.
                mBinding.tvDestroyAccount.isVisible = !data!!.isMerchant
            }
        }
    }
}
