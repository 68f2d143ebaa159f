/*
 * Runs a screen for withdrawing the user's balance to a bank card. On creation it asks the view
 * model for the balance, the card list and the fee tip. One observer per LiveData result then
 * fills the screen or shows an error dialog. A withdrawal takes two server round trips. The commit
 * button checks the amount and requests an explanation, and that reply opens a confirm dialog.
 * Confirming the dialog sends the actual withdrawal request. The selected card, the fee and the
 * balance live in fields that the observers write and the click handlers read, so their values
 * depend on which replies have already arrived.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.ch999.View.MDProgressDialog
import com.ch999.bidbase.data.UserBalanceData
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.bidlib.base.bean.BankCardData
import com.ch999.bidlib.base.bean.BankCardInfo
import com.ch999.bidlib.base.view.dialog.AccountExplanationDialog
import com.ch999.bidlib.base.viewmodel.BankCardWithDrawViewModel
import com.ch999.bidlib.databinding.ActivityBankCardWithDrawBinding
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.showSafely
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.mylib.utils.AsynImageUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.startActivity
import rx.android.schedulers.AndroidSchedulers

class BankCardWithDrawActivity : BidBaseAACActivity<BankCardWithDrawViewModel>(){

    private var _binding: ActivityBankCardWithDrawBinding? = null
    /**
     * mBinding unwraps _binding with !!, so it only works between onCreate setting it and
     * onDestroy clearing it.
     */
    private val mBinding get() = _binding!!

    private var cardInfo : BankCardInfo? = null

    private var mWithdrawDialog: AccountExplanationDialog? = null

    /**
     * Longer fee explanation taken from the tip reply. It is empty until that reply arrives, and
     * tvTip clicks do nothing while it is empty.
     */
    private var mDialogTip = ""

    /**
     * Fee as a decimal string. The amount check uses this default until the tip reply replaces it
     * with serviceFee.
     */
    private var serviceFree = "2.00"

    /**
     * Card that withdrawals go to. It is either the first card of the fetched list or the card
     * returned by the add-card page, whichever was set last.
     */
    private var selectBankCard : BankCardData? = null

    /**
     * Copy of the stored first-visit flag, read in loadData. When it is true, the tip observer
     * shows the fee explanation and stores false.
     */
    private var firstStart = false

    private val mLoadingDialog: MDProgressDialog by lazy {
        MDProgressDialog(this)
    }

    private var mUserBalance : UserBalanceData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBankCardWithDrawBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initListener()
        initObserve()
        loadData()
    }

    override fun loadData() {
        firstStart = SPUtils.getInstance().getBoolean(FIRST_START, true)
        // Only the balance observer and the withdrawal result observer close this dialog. The card
        // list and tip replies leave it open.
        mLoadingDialog.showSafely()
        mViewModel.getUserBalance()
        mViewModel.getBankCardList()
        mViewModel.getBalanceTip()
    }

    override fun refreshView() {

    }

    override fun findViewById() {

    }

    override fun setUp() {

    }

    private fun initListener() {
        KeyboardUtils.showSoftInput(mBinding.etAmount)
        mBinding.tvTip.setOnClickListener {
            if (!mDialogTip.isNullOrEmpty()){
                BidCustomMsgDialog.showMsgDialogClickOne(this, mDialogTip, false)
            }
        }
        mBinding.rlAddBankCard.setOnClickListener {
            // Opens the add-card page with ADD_BANK_CARD_CODE, so its result comes back through
            // onActivityResult.
            RouterOpenUtil.openUrl(activity = this,url =  "app/native/allinpayBankList",
                    params = Bundle().also {
                        it.putBoolean("isAllinPay",true)
                        it.putInt("viewType",1)
                    },
                 requestCode =  ADD_BANK_CARD_CODE)
            KeyboardUtils.hideSoftInput(this)
        }
        mBinding.btnCommit.setOnClickListener {
            getWithdrawExplanation()
        }
        // The button only tracks whether the field is empty, 200 ms after typing stops.
        // getWithdrawExplanation checks on click whether the text is a number above the fee.
        RxTextView.textChanges(mBinding.etAmount).debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setCommitEnable(it.isNullOrEmpty().not())
            }
        mBinding.tvAll.setOnClickListener {
            // Fills the field with the whole usable balance, but only when canUseAmount is present
            // and above zero. For example, "0.00" leaves the field unchanged.
            mUserBalance?.run {
                val temp = this.canUseAmount
                temp?.let {
                    if (BigDecimal(it).compareTo(BigDecimal(0)) > 0){
                        mBinding.etAmount.setText(it)
                        mBinding.etAmount.setSelection(it.length)
                    }
                }

            }
        }
        mBinding.bidActivityAnnouncementCustomTool.rightTextView.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.etAmount)
            startActivity<WithdrawRecordActivity>()
        }
    }

    private fun initObserve() {
        mViewModel.mBalance.observe(this){ result ->
            mLoadingDialog.dismissSafely()
            result.onSuccess {
                mUserBalance = it
                setBalanceDisplay(false)
            }
            result.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }
        mViewModel.mTip.observe(this){ result ->
            result.onSuccess {
                serviceFree = it.serviceFee
                mDialogTip = it.cashDialogExplain
                mBinding.tvTipDesc.text = it.cashExplain
                mBinding.tvRateMoney.text = it.serviceFeeTip
                // Because false is stored right after the dialog, later visits skip it for as long
                // as the stored flag stays false.
                if (firstStart){
                    BidCustomMsgDialog.showMsgDialogClickOne(this, mDialogTip, "知道了", false) { dialog, _ ->
                        dialog.dismissSafely()
                    }
                    if (firstStart) {
                        SPUtils.getInstance().put(FIRST_START, false)
                    }
                }


            }
            result.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }

        mViewModel.mBankCardList.observe(this){ result ->
            result.onSuccess {
                // Only the first card of the list is used. A null or empty list leaves
                // selectBankCard as it was. The description shows the last four characters of
                // cardNo.
                it.bankCardList?.let { cards ->
                    val bankCard = cards.firstOrNull()
                    bankCard?.let {
                        selectBankCard = it
                        mBinding.tvBankName.text = it.bankName
                        mBinding.tvBankDesc.text = "尾号${it.cardNo.substring(it.cardNo.length - 4)}储蓄卡"
                        AsynImageUtil.display(it.icon, mBinding.ivBankIcon)
                    }
                }
            }
            result.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }

        mViewModel.mDrawResult.observe(this){ result ->
            mLoadingDialog.dismissSafely()
            result.onSuccess {
                // Clearing the field also disables the commit button through the debounced text
                // watcher.
                mBinding.etAmount.setText("")
                startActivity<RefundResultActivity>(
                    "title" to "申请成功",
                    "content" to "提现申请成功"
                )
            }
            result.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }

        // Reply to getWithdrawExplanation. It opens the confirm dialog and does not submit
        // anything by itself.
        mViewModel.mArriveAmountBean.observe(this){ result ->
            result.onSuccess {
                showWithdrawExplanation(it)
            }
            result.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }
    }

    /**
     * 计算扣除手续费后的到账金额，不足时为 0.00
     * */

    private fun calculateAccount(account : String,serviceFree : String) : String{
        // For example, "10" minus "2.00" gives 8.00, and "10.005" minus "2.00" gives 8.005, which
        // HALF_DOWN rounds to 8.00. "1.5" minus "2.00" gives -0.50, so the method returns "0.00".
        val temp = BigDecimal(account).subtract(BigDecimal(serviceFree)).setScale(2, RoundingMode.HALF_DOWN)
        return if (temp.compareTo(BigDecimal(0)) < 0) "0.00" else temp.toString()

    }

    private fun setCommitEnable(enable : Boolean){
        mBinding.btnCommit.isEnabled = enable
    }


    private fun setBalanceDisplay(enableTab : Boolean){
        // The return inside the inline run leaves setBalanceDisplay itself, so the label is
        // written only once a balance has been loaded.
        mUserBalance.run {
            this?:return
        }
        mBinding.tvBalanceMoney.text = "提现金额(当前可提取金额：¥${mUserBalance?.canUseAmount})"
    }

    private fun commitData(info: ArriveAmountBean) {
        mLoadingDialog.showSafely()
        val params = JSONObject().apply {
            // applyAmount comes from the bean that the confirm dialog hands back, not from the
            // text field. cardNo is whichever card is selected at the moment the user confirms.
            put("amount", info.applyAmount)
            put("cardNo", selectBankCard?.cardNo)
        }
        mViewModel.drawBankCard(params)

    }

    private fun getWithdrawExplanation(){
        val cardNo = selectBankCard?.cardNo
        if (cardNo.isNullOrEmpty()){
            BidCustomMsgDialog.showMsgDialogClickOne(this,"银行卡信息缺失", "确定", false, null)
            return
        }
        val amount = mBinding.etAmount.text.toString()
        // toBigDecimalOrNull gives null for empty or non-numeric text, and the check below treats
        // null as too small.
        val amountValue = amount.toBigDecimalOrNull()
        // Both sides are BigDecimal, so "2" and "2.00" compare equal. An amount equal to the fee
        // is rejected here, so the later request never sees a zero or negative net amount. Text
        // that is not a number, such as a lone ".", is rejected the same way.
        if (amountValue == null || amountValue.compareTo(BigDecimal(serviceFree)) <= 0){
            // The fee in the message is parsed as a Float and shown with two decimals, with 0 as
            // the fallback. For example, "2.5" is shown as 2.50.
            BidCustomMsgDialog.showMsgDialogClickOne(this,"提现金额须大于手续费 ${(serviceFree.toFloatOrNull() ?: 0F).run { "%.2f".format(this) }} 元", "确定", false, null)
            return
        }
        KeyboardUtils.hideSoftInput(mBinding.etAmount)
        // The amount is sent as its plain decimal string. For example, "100" stays "100" and
        // "12.50" stays "12.50".
        mViewModel.getWithdrawExplanation(amountValue.toPlainString())

    }

    private fun showWithdrawExplanation(info: ArriveAmountBean) {
        // The dialog and its confirm listener are built only once and then reused. Each later
        // reply just refreshes the content through updateUi before the dialog is shown again.
        if (mWithdrawDialog == null) {
            mWithdrawDialog = AccountExplanationDialog(this, 1)
            mWithdrawDialog?.setOnSureClickListener {
                commitData(it)
            }
        }
        mWithdrawDialog?.run {
            this.updateUi(info)
            showDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 together with ADD_BANK_CARD_CODE is handled. Any other result keeps
        // the current card.
        if (resultCode == 1 && requestCode == ADD_BANK_CARD_CODE){
            cardInfo = data?.getSerializableExtra("bankCardInfo") as? BankCardInfo
            cardInfo?.let {
                mBinding.tvBankName.text = it.bank
                it.cardNo?.let {card ->
                    mBinding.tvBankDesc.text = "尾号${card.substring(card.length - 4)}储蓄卡"
                }
                AsynImageUtil.display(it.icon, mBinding.ivBankIcon)
                // The card picked on the add-card screen is copied into a BankCardData so
                // commitData and getWithdrawExplanation read cardNo from one place. bindTime is
                // left empty.
                selectBankCard = BankCardData(
                    bankAccountType = it.bankAccountType,
                    bankName = it.bank,
                    bindStatus = it.bindStatus,
                    bindTime = "",
                    cardNo = it.cardNo,
                    cartType = if (it.accountName == "借记卡") 1 else 0,
                    backgroundPic = it.backgroundPic,
                    icon = it.icon,
                    cardCheck = it.cardCheck,
                    userPhone = it.userPhone,
                    bankId = it.bankId
                )
            }

        }
    }

    override fun getViewModelClass(): Class<BankCardWithDrawViewModel> {
        return BankCardWithDrawViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding drops the view tree. From here on, mBinding throws if it is read.
        _binding = null
    }

    companion object{
        /**
         * Request code for the add-card page, matched in onActivityResult.
         */
        const val ADD_BANK_CARD_CODE = 10032
        /**
         * SPUtils key for the first-visit flag.
         */
        const val FIRST_START = "firstStart"
    }

    override fun finish() {
        super.finish()
        // Hides the keyboard that initListener opened on the amount field.
        KeyboardUtils.hideSoftInput(mBinding.etAmount)
    }

}
