/*
 * Shows the user's usable and frozen balance and opens the account detail, recharge and withdrawal
 * pages. onCreate inflates the binding and registers observers on the view model's balance and
 * bank-status LiveData. onResume reloads the balance every time the screen comes to the front.
 * Tapping withdrawal calls queryWithdrawCash. With a bound card the observer opens withdrawal;
 * otherwise it opens the bank list and sets clickWithdrawal. The next onResume then re-runs the
 * query once as an automatic check, which opens withdrawal if a card is now bound and does nothing
 * if not.
 */
package com.ch999.bid.page.account.view

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.ch999.bid.databinding.BidActivityAccountBalanceBinding
import com.ch999.bid.page.account.viewmodel.AccountBalanceViewModel
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.setBold
import com.ch999.bidlib.base.view.activity.BidBaseAACActivity
import com.ch999.util.FullScreenUtils

class AccountBalanceActivity : BidBaseAACActivity<AccountBalanceViewModel>() {

    /**
     * This is a non-null view of _binding. It is valid only after onCreate assigns _binding and
     * throws if read before then.
     */
    private val binding: BidActivityAccountBalanceBinding
        get() = _binding!!
    private var _binding: BidActivityAccountBalanceBinding? = null

    /**
     * Set when the bank list was opened because no card was bound. setUp reads it on the next
     * resume and clears it.
     */
    private var clickWithdrawal = false
    /**
     * True while the current bind-card query was started automatically from setUp. It stops a
     * still-unbound result from reopening the bank list and looping.
     */
    private var autoQueryWithdrawal = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BidActivityAccountBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById()
        refreshView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first. The balance is therefore refreshed after
        // returning from any page opened here.
        setUp()
        loadData()
    }

    override fun findViewById() {
        FullScreenUtils.setFullScreenDefault(this, binding.fakeStatusBar, true)
        binding.customTool.centerTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.customTool.centerTextView.setBold()
    }

    override fun loadData() {
        mViewModel.getAccountBalance()
    }

    override fun setUp() {
        if(clickWithdrawal){
            mViewModel.queryWithdrawCash()
            // The query is marked automatic before its result arrives, so the observer will not
            // reopen the bank list. Clearing clickWithdrawal limits the re-check to a single run.
            autoQueryWithdrawal = true
            clickWithdrawal = false
        }
    }

    override fun refreshView() {
        mViewModel.apply {
            // On success the usable and frozen amounts are filled in. On failure a one-button
            // dialog shows the error message, or 请求失败 when the message is null.
            accountBalanceData.observe(this@AccountBalanceActivity){
                if(it.isSuccess){
                    val accountBalance = it.getOrThrow()
                    binding.bidMoneyRemain.text = accountBalance.canUseAmount
                    binding.freezeAmountTv.text = "冻结金额：${accountBalance.frozenAmount}"
                }
                it.exceptionOrNull()?.let { throwable ->
                    BidCustomMsgDialog.showMsgDialogClickOne(
                        this@AccountBalanceActivity,
                        throwable.message?:"请求失败",
                        false
                    )
                }
            }
            bankStatueData.observe(this@AccountBalanceActivity){
                if(it.isSuccess){
                    val bankData = it.getOrThrow()
                    // hasBindCard is nullable, and only an explicit true opens withdrawal. Null
                    // and false are both treated as unbound.
                    if(bankData.hasBindCard == true){
                        RouterOpenUtil.openUrl(context,"app/native/allinpayBalanceWithdrawal")
                    }else if(!autoQueryWithdrawal){
                        val bundle = Bundle().apply {
                            putBoolean("isAllinPay",true)
                        }
                        RouterOpenUtil.openUrl(context,"app/native/allinpayBankList",bundle)
                        clickWithdrawal = true
                    }
                }
                it.exceptionOrNull()?.let { throwable ->
                    BidCustomMsgDialog.showToastDilaog(context,throwable.message)
                }
            }
        }
    }

    private fun initListener(){
        //账户明细
        binding.bidAccountDetail.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("isAllinpay",true)
            }
            RouterOpenUtil.openUrl(this,"app/native/allinpay/accountDetail",bundle)
        }
    //充值
        binding.llRecharge.setOnClickListener {
            // The page opens with request code 233, which onActivityResult matches to reload the
            // balance.
            RouterOpenUtil.openUrl(this,"app/native/allinpayBalanceRecharge",233)
        }
        //提现
        binding.llWithdrawal.setOnClickListener {
            mViewModel.queryWithdrawCash()
            // A manual tap resets the flag, so an unbound result opens the bank list even after an
            // earlier automatic check.
            autoQueryWithdrawal = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 233 with RESULT_OK triggers this extra reload. onResume also reloads the
        // balance on return.
        if(requestCode == 233 && resultCode == RESULT_OK){
            loadData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getViewModelClass() = AccountBalanceViewModel::class.java
}
