/*
 * Runs the account recharge screen: the user enters an amount, picks a recharge type from a list
 * the view model loads, confirms a server-computed preview, and then pays. loadData requests the
 * types, and the observer registered in refreshView filters them and restores the server default.
 * That observer also starts a quick-payment card query when type 9 is offered. The next button
 * asks the view model for a preview; confirming the preview dialog calls payEvent, which branches
 * on mPayType. Quick-payment taps go through a small state machine (mQuickPaymentTag plus
 * isClickQuickPayment) that replays the tap once the card query answers. Types 6 and 7 set
 * clickRecharge so that onResume can offer to show the payment result.
 */
package com.ch999.bid.page.account.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.databinding.BidActivityAccountRechargeBinding
import com.ch999.bid.databinding.BidRechargeFooterLayoutBinding
import com.ch999.bid.page.account.model.data.QuickPaymentCardEntity
import com.ch999.bid.page.account.model.data.RechargeType
import com.ch999.bid.page.account.view.adapter.RechargeTypeAdapter
import com.ch999.bid.page.account.view.dialog.ApplyQuickPaymentDialog
import com.ch999.bid.page.account.view.dialog.QuickPaymentCardListDialog
import com.ch999.bid.page.account.viewmodel.AccountRechargeViewModel
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.bidlib.base.bean.ArriveAmountBean
import com.ch999.bidlib.base.view.activity.BidBaseAACActivity
import com.ch999.bidlib.base.view.activity.RefundResultActivity
import com.ch999.bidlib.base.view.dialog.AccountExplanationDialog
import com.ch999.util.FullScreenUtils
import com.jakewharton.rxbinding.widget.RxTextView
import org.jetbrains.anko.internals.AnkoInternals

class AccountRechargeActivity : BidBaseAACActivity<AccountRechargeViewModel>() {
    /**
     * Backing field for the view binding, set in onCreate; reading binding before then fails the
     * !! check, and finish() also reads it.
     */
    private var _binding: BidActivityAccountRechargeBinding? = null
    private val binding: BidActivityAccountRechargeBinding
        get() = _binding!!

    /**
     * True only after payEvent starts a type 6 or 7 payment; onResume clears it, so the "payment
     * done?" prompt appears once per payment.
     */
    private var clickRecharge = false
    /**
     * -1 means no recharge type is selected and the next button refuses to continue;
     * updateRechargeType or the server default in refreshRechargeType sets it.
     */
    private var mPayType = -1
    private val mRechargeTypeList: MutableList<RechargeType> = mutableListOf()
    private var mAdapter: RechargeTypeAdapter? = null

    /**
     * Quick-payment card state: QUERY_QUICK_PAYMENT means not loaded yet or the last query failed,
     * QUERY_QUICK_NOT_OPEN means an empty card list, and QUERY_QUICK_OPEN means cards are cached
     * in mQuickPaymentCardList.
     */
    private var mQuickPaymentTag = QUERY_QUICK_PAYMENT
    private val mQuickPaymentCardList: MutableList<QuickPaymentCardEntity> = mutableListOf()
    /**
     * Set when a tap on type 9 (or a return from opening quick payment) must wait for the card
     * query; the list observer then replays quickPaymentClickEvent.
     */
    private var isClickQuickPayment = false
    /**
     * Row of the last tapped recharge type; it is reused when the card list observer replays a
     * deferred quick-payment tap.
     */
    private var mCurrClickPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BidActivityAccountRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById()
        setUp()
        // refreshView registers the LiveData observers that loadData's requests report to.
        refreshView()
        initRv()
        loadData()
        initListener()
    }

    override fun findViewById() {
        FullScreenUtils.setFullScreenDefault(this, binding.fakeStatusBar, true)
    }

    private fun initListener() {
        // Payment does not start here: after checks and hiding the keyboard, it asks for the
        // arrival preview, and only confirming that dialog calls payEvent.
        binding.tvNext.setOnClickListener {
            val money = binding.etRechargeMoney.text.toString()
            if (money.isEmpty() && !RegexUtils.isMatch("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$",
                    money)
            ) {
                BidCustomMsgDialog.showMsgDialogClickOne(this, "请输入正确的充值金额", "确定", false, null)
                return@setOnClickListener
            }

            if (mPayType == -1) {
                BidCustomMsgDialog.showMsgDialogClickOne(this, "请输入充值方式", "确定", false, null)
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(binding.etRechargeMoney)
            getRechargeExplanation(money)
        }

        // Keeps the next button disabled while the amount field is empty.
        RxTextView.textChanges(binding.etRechargeMoney)
            .subscribe { money: CharSequence? ->
                binding.tvNext.isEnabled = !(money == null || money.isEmpty())
            }
    }

    private fun initRv() {
        mAdapter = RechargeTypeAdapter(mRechargeTypeList)
        binding.rechargeTypeRv.apply {
            layoutManager = LinearLayoutManager(this@AccountRechargeActivity)
            adapter = mAdapter
        }

        // Type 8 only opens an info page and never becomes selected; type 9 passes through the
        // quick-payment gate; other types are selected directly. A row that is already default
        // ignores taps.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = mRechargeTypeList.getOrNull(position)
            data?.let {
                mCurrClickPosition = position
                when (it.type) {
                    8 -> {
                        // Cleared so returning from the info page does not trigger the payment
                        // prompt in onResume.
                        clickRecharge = false
                        KeyboardUtils.hideSoftInput(this@AccountRechargeActivity)
                        RouterOpenUtil.openUrl(this, "app/native/allinpayRechargeInfo")
                    }
                    9 -> {
                        if (it.isDefault != true) {
                            quickPaymentClickEvent(it.type, position)
                        }
                    }
                    else -> {
                        if(it.isDefault != true){
                            updateRechargeType(it.type, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps exactly one row flagged by index: tapping position 1 of three rows sets the flags to
     * false, true, false and copies that row's type into mPayType.
     */
    private fun updateRechargeType(rechargeType: Int, position: Int) {
        mPayType = rechargeType
        mRechargeTypeList.forEachIndexed { index, rechargeType ->
            rechargeType.isDefault = index == position
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun quickPaymentClickEvent(rechargeType: Int, position: Int) {
        // Type 9 is only selected once cards are known to exist; otherwise this either fetches
        // them or offers to open quick payment.
        when (mQuickPaymentTag) {
            //快捷支付列表未初始化，先加载数据，再触发点击事件
            QUERY_QUICK_PAYMENT -> {
                isClickQuickPayment = true
                // The card list observer calls this method again with type 9 and
                // mCurrClickPosition when the result arrives.
                mViewModel.queryQuickPaymentCardList()
            }
            //快捷支付未申请则提醒用户，是否跳转申请
            QUERY_QUICK_NOT_OPEN -> {
                BidCustomMsgDialog.showMsgDialogClickTwo(
                    this,
                    "温馨提示",
                    "您还未开通快捷支付，不能选择，是否去开通?",
                    "去开通",
                    "取消",
                    false,
                    { dialog, _ ->
                        dialog?.dismiss()
                        val bundle = Bundle().apply {
                            putString("bankCardFunc", "quickPayment")
                        }
                        // A RESULT_OK return arrives in onActivityResult under
                        // OPEN_QUICK_PAYMENT_CODE, which queries the cards again.
                        RouterOpenUtil.openUrl(
                            this,
                            "app/native/allinpayBankList",
                            bundle,
                            OPEN_QUICK_PAYMENT_CODE
                        )
                    },
                    null
                )
            }
            else -> updateRechargeType(rechargeType, position)
        }
    }

    /**
     * Builds one "• note\n" line per non-blank note, so ["a", " ", "b"] gives "• a\n• b\n". An
     * empty list keeps any old footer, but all-blank notes remove it without adding a new one.
     */
    private fun addRvFooterView(noteList: List<String>) {
        if (noteList.isEmpty()) {
            return
        }

        // Removing the previous footer stops repeated type loads from stacking footers.
        if (mAdapter?.hasFooterLayout() == true) {
            mAdapter?.removeAllFooterView()
        }

        val precautions = StringBuilder()
        noteList.forEach {
            if (!it.isNullOrBlank()) {
                precautions.append("• ")
                    .append(it)
                    .append("\n")
            }
        }
        if (precautions.isEmpty()) {
            return
        }
        val footerBinding =
            BidRechargeFooterLayoutBinding.inflate(LayoutInflater.from(this@AccountRechargeActivity))
        footerBinding.rechargePrecautionsTv.text = precautions.toString()
        mAdapter?.addFooterView(footerBinding.root)
    }

    override fun loadData() {
        mViewModel.getAccountRechargeType()
        KeyboardUtils.showSoftInput(binding.etRechargeMoney)
    }

    /**
     * Gives the title a white background with 12dp rounding on the top two corners only.
     */
    override fun setUp() {
        binding.rechargeTitleTv.apply {
            val roundDrawable = RoundButtonDrawable()
            val radius = SizeUtils.dp2px(12f)
            with(roundDrawable) {
                setColor(Color.WHITE)
                setCornerRadius(radius, radius, 0, 0)
            }
            background = roundDrawable
        }
    }

    override fun refreshView() {
        mViewModel.accountRechargeTypeData.observe(this) {
            it.onSuccess {
                it.allinpayRechargeTypes?.let { list ->
                    refreshRechargeType(list)
                }
                it.noteList?.let { list ->
                    addRvFooterView(list)
                }
            }
            it.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }
        // Success shows the returned message, reports RESULT_OK to the caller and closes the
        // screen.
        mViewModel.aliPayResult.observe(this) {
            it.onSuccess {
                BidCustomMsgDialog.showCustomToastDilaog(this, it)
                setResult(Activity.RESULT_OK)
                finish()
            }
            it.onFailure { e ->
                BidCustomMsgDialog.showMsgDialogClickOne(this, e.message, "确定", false, null)
            }
        }
        mViewModel.mRechargeInfoResult.observe(this){
            it.onSuccess {
                showRechargeExplanation(it)
            }
            it.onFailure {
                BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
            }
        }
        mViewModel.mQuickPaymentCardListResult.observe(this){
            it.onSuccess {
                // A null or empty list means quick payment is not opened; otherwise the cache is
                // replaced, not appended.
                if(it.isNullOrEmpty()){
                    mQuickPaymentTag = QUERY_QUICK_NOT_OPEN
                } else {
                    mQuickPaymentTag = QUERY_QUICK_OPEN
                    mQuickPaymentCardList.clear()
                    mQuickPaymentCardList.addAll(it)
                }
                if(isClickQuickPayment){
                    quickPaymentClickEvent(9,mCurrClickPosition)
                }
            }
            // Failure resets the state so the next type 9 tap queries again; an error is shown
            // only if a tap is waiting.
            it.onFailure {
                mQuickPaymentTag = QUERY_QUICK_PAYMENT
                if(isClickQuickPayment){
                    isClickQuickPayment = false
                    BidCustomMsgDialog.showMsgDialogClickOne(this, it.message ?: "请求失败", "确定", false, null)
                }
            }
        }
    }

    /**
     * Keeps only types 6, 8 and 9 and clears any default on type 8. If several kept rows are
     * default, mPayType ends as the last one's type, e.g. defaults on 6 then 9 leave 9.
     */
    private fun refreshRechargeType(list: List<RechargeType>) {
        if (list.isEmpty()) {
            return
        }

        //过滤数据
        val rechargeList = list.filter {
            it.type == 6 || it.type == 8 || it.type == 9
        }
        // Querying here lets the card state be ready before the user taps type 9.
        querySupportQuickPayment(rechargeList as MutableList<RechargeType>)

        rechargeList.forEach {
            if (it.type == 8) {
                //该充值方式不允许默认选择
                it.isDefault = false
            } else {
                if (it.isDefault == true) {
                    mPayType = it.type
                }
            }
        }
        // The list is refilled in place because the adapter holds this same list instance.
        mRechargeTypeList.clear()
        mRechargeTypeList.addAll(rechargeList)
        mAdapter?.notifyDataSetChanged()
    }

    private fun querySupportQuickPayment(rechargeList: MutableList<RechargeType>){
        if(rechargeList.isNullOrEmpty()){
            return
        }

        if(rechargeList.any { it.type == 9 }){
            mQuickPaymentTag = QUERY_QUICK_PAYMENT
            //查询用户是否开通快捷支付
            mViewModel.queryQuickPaymentCardList()
        }
    }

    /**
     * Dialogs are created lazily on first use and reused afterwards.
     */
    private var mRechargeDialog: AccountExplanationDialog? = null
    private var mQuickPaymentCardDialog: QuickPaymentCardListDialog? = null
    private var mQuickPaymentDialog: ApplyQuickPaymentDialog? = null

    /**
     * Types 6 and 7 hand off to view model payment calls and arm the onResume prompt; type 9 opens
     * the card picker; any other value does nothing.
     */
    private fun payEvent(money: String){
        when (mPayType) {
            6 -> {
                clickRecharge = true
                mViewModel.getAliPayResult(money)
            }
            7 -> {
                //微信充值跳转提示
                clickRecharge = true
                mViewModel.getWxPayResult(money)
            }
            9 -> {
                clickRecharge = false
                showQuickPaymentCardListDialog(money)
            }
        }
    }

    /**
     * 充值预览,计算可到款数值
     */
    private fun getRechargeExplanation(money: String){
        mViewModel.getRechargeExplanation(money,mPayType)
    }

    private fun showRechargeExplanation(info: ArriveAmountBean){
        // The sure listener is attached once and pays with the applyAmount in the bean the dialog
        // hands back, not the typed text; a null amount does nothing.
        if(mRechargeDialog == null){
            mRechargeDialog = AccountExplanationDialog(this, 2)
            mRechargeDialog?.setOnSureClickListener { info ->
                info.applyAmount?.let{ money ->
                    payEvent(money)
                }
            }
        }
        mRechargeDialog?.updateUi(info)
        mRechargeDialog?.showDialog()
    }

    /**
     * 显示快捷支付列表
     */
    private fun showQuickPaymentCardListDialog(money: String){
        // With no cached cards the picker is silently skipped.
        if(mQuickPaymentCardList.isNullOrEmpty()){
            return
        }
        // The dialog is created once, but its sure listener is replaced on every call so it
        // captures the current money.
        if(mQuickPaymentCardDialog  == null){
            mQuickPaymentCardDialog = QuickPaymentCardListDialog(this)
        }
        //用户确认银行卡，跳转输入验证码
        mQuickPaymentCardDialog?.setOnSureListener { info ->
            showQuickPaymentDialog(money,info)
        }
        mQuickPaymentCardDialog?.updateUi(mQuickPaymentCardList)
        mQuickPaymentCardDialog?.showDialog()
    }

    private fun showQuickPaymentDialog(money: String, info: QuickPaymentCardEntity){
        // The success listener is attached once: it clears the amount field and opens
        // RefundResultActivity with a fixed success title and content.
        if(mQuickPaymentDialog == null){
            mQuickPaymentDialog = ApplyQuickPaymentDialog(this)
            //充值成功提示
            mQuickPaymentDialog?.setOnRechargeSuccessListener {
                binding.etRechargeMoney.setText("")
                AnkoInternals.internalStartActivity(
                    this@AccountRechargeActivity,
                    RefundResultActivity::class.java,
                    arrayOf(
                        "title" to "充值成功",
                        "content" to "充值成功"
                    )
                )
            }
        }
        //输入验证码，验证信息，确认快捷支付
        mQuickPaymentDialog?.updateUi(money, info)
        mQuickPaymentDialog?.showDialog()
    }

    override fun onResume() {
        super.onResume()
        //跳转支付返回后，根据订单号查询支付结果
        if (clickRecharge) {
            clickRecharge = false
            BidCustomMsgDialog.showMsgDialogClickTwo(this, "提示", "是否确定完成支付？",
                "是", "否", true, { dialog, _ ->
                    val bundle = Bundle().apply {
                        putString("orderNo", mViewModel.payOrderNo)
                    }
                    RouterOpenUtil.openUrl(this, "app/rechargeResult", bundle)
                    dialog.dismiss()
                }) { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns are ignored.
        if(resultCode != Activity.RESULT_OK){
            return
        }
        if(requestCode == OPEN_QUICK_PAYMENT_CODE){
            // Marks a tap as waiting so that, once the new card list loads, the observer selects
            // type 9 or re-prompts.
            isClickQuickPayment = true
            mViewModel.queryQuickPaymentCardList()
        }
    }

    override fun finish() {
        super.finish()
        // Hides the keyboard after finishing, using the binding that is still set.
        KeyboardUtils.hideSoftInput(binding.etRechargeMoney)
    }

    override fun getViewModelClass(): Class<AccountRechargeViewModel> =
        AccountRechargeViewModel::class.java

    companion object{
        const val PAY_CHARGE = 233
        private const val OPEN_QUICK_PAYMENT_CODE = 1111

        /**
         * Values for mQuickPaymentTag; see its field comment for each meaning.
         */
        private const val QUERY_QUICK_PAYMENT = 0
        private const val QUERY_QUICK_NOT_OPEN = 1
        private const val QUERY_QUICK_OPEN = 2
    }
}
