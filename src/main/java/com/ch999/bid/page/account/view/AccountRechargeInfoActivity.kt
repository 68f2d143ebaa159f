/*
 * Shows the receiving account details a user needs for a transfer recharge, along with notes and a
 * guide link. The list rows are created lazily from the accountTitles string array with empty
 * values. The observer on accountRechargeInfoData then fills the first five rows by position and
 * notifies the adapter. The same response builds the notes text and stores the link that the
 * debounced guide button opens. onCreate runs setUp before refreshView and loadData, so the
 * adapter is attached before the response can fill the rows.
 */
package com.ch999.bid.page.account.view

import android.os.Bundle
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.bid.R
import com.ch999.bid.databinding.BidActivityAccountRechargeInfoBinding
import com.ch999.bid.page.account.model.data.AccountInfoEntity
import com.ch999.bid.page.account.view.adapter.AccountInfoAdapter
import com.ch999.bid.page.account.viewmodel.AccountRechargeInfoViewModel
import com.ch999.bidbase.utils.RouterOpenUtil
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidlib.base.view.activity.BidBaseAACActivity

class AccountRechargeInfoActivity : BidBaseAACActivity<AccountRechargeInfoViewModel>() {

    private val binding: BidActivityAccountRechargeInfoBinding
        get() = _binding!!
    private var _binding: BidActivityAccountRechargeInfoBinding? = null

    /**
     * The list is built once, on first access, and each row's flags depend on its title text. The
     * 开户地 row is not copyable. The 支行 row gets a warning tip and view type 2, while all other rows
     * use type 1.
     */
    private val accountInfoList: MutableList<AccountInfoEntity> by lazy {
        val list = mutableListOf<AccountInfoEntity>()
        StringUtils.getStringArray(R.array.accountTitles).forEach { title ->
            AccountInfoEntity().apply {
                this.title = title
                value = ""
                isCopy = title != "开户地"
                tips = if(title == "支行") "重要！这是唯一收款支行，请务必选对！" else ""
                viewType = if (title == "支行") 2 else 1
            }.let { entity->
                list.add(entity)
            }
        }
        list
    }

    /**
     * Empty until a successful response sets it from guideLink; a null guideLink is stored as an
     * empty string.
     */
    private var gudieLink = ""

    /**
     * The adapter shares the accountInfoList instance, so value changes made in the observer
     * appear after a notify call.
     */
    private val accountInfoAdapter: AccountInfoAdapter by lazy {
        AccountInfoAdapter(accountInfoList)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BidActivityAccountRechargeInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById()
        setUp()
        refreshView()
        loadData()
    }

    override fun loadData() {
        mViewModel.getAccountRechargeInfo()
        // The tip text is fixed and set right after the request is sent; it does not depend on the
        // response.
        SpanUtils.with(binding.transferTipsTv)
            .append(" 提示：通联为海岳数码的合作支付机构，您的资金将通过通联转入海岳数码钱包账户进行后续交易")
            .setFontSize(12,true)
            .setForegroundColor(ColorUtils.getColor(R.color.bid_es_red1))
            .create()
    }

    override fun findViewById() {
    }

    override fun setUp() {
        binding.collectionsRv.run {
            layoutManager = LinearLayoutManager(this@AccountRechargeInfoActivity.context,RecyclerView.VERTICAL,false)
            adapter = accountInfoAdapter
        }
        // Single debouncing drops rapid repeat taps. gudieLink is read at click time, so a tap
        // picks up the value stored after the response.
        ClickUtils.applySingleDebouncing(binding.operationGuideBt) {
            RouterOpenUtil.openUrl(this,gudieLink)
        }
    }

    override fun refreshView() {
        mViewModel.apply {
            accountRechargeInfoData.observe(this@AccountRechargeInfoActivity){
                if(it.isSuccess){
                    val data = it.getOrThrow()
                    // Rows are matched by index, so accountTitles must be ordered name, number,
                    // bank, branch, opening place. getOrNull skips any missing index; a four-title
                    // array, for example, leaves openPlace unused.
                    accountInfoList.getOrNull(0)?.value = data.accountName
                    accountInfoList.getOrNull(1)?.value = data.accountNo
                    accountInfoList.getOrNull(2)?.value = data.accountBank
                    accountInfoList.getOrNull(3)?.value = data.branch
                    accountInfoList.getOrNull(4)?.value = data.openPlace
                    // Notifies across the whole list so the adapter rebinds every row with its new
                    // value.
                    accountInfoAdapter.notifyItemRangeChanged(0,accountInfoList.size)
                    SpanUtils.with(binding.cautionsTv)
                        .appendImage(R.mipmap.ic_transfer_tip)
                        .append(" 注意事项").apply {
                            // Each note gets a line break, a transparent 10 sp "123" spacer and
                            // another break before it, which leaves gap lines between notes. The
                            // first note is coloured bid_c_ff571a and the rest bid_es_grA3. A null
                            // noteList leaves only the heading.
                            data.noteList?.forEachIndexed { index, s ->
                                val isHead = index == 0
                                append("\n123\n").setFontSize(10,true).setForegroundColor(ColorUtils.getColor(R.color.transparent))
                                    .append(". $s")
                                    .apply {
                                        if(isHead){
                                            setForegroundColor(ColorUtils.getColor(R.color.bid_c_ff571a))
                                        }else{
                                            setForegroundColor(ColorUtils.getColor(R.color.bid_es_grA3))
                                        }
                                    }
                            }
                        }.create()
                    gudieLink = data.guideLink ?: ""
                }
                // On failure the rows keep their current values, and a one-button dialog shows the
                // message or 请求失败.
                it.exceptionOrNull()?.let { throwable ->
                    BidCustomMsgDialog.showMsgDialogClickOne(
                        this@AccountRechargeInfoActivity,
                        throwable.message?:"请求失败",
                        false
                    )
                }
            }
        }
    }

    override fun getViewModelClass() = AccountRechargeInfoViewModel::class.java
}
