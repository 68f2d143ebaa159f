/*
 * Shows a bottom-anchored bank picker: a fixed-height, full-width dialog whose list is backed by
 * bankList through a SelectBankAdapter that reports taps back to this class. Callers fill the list
 * with setBankList and register a name callback with setOnBanckClickListener. A tap forwards the
 * chosen bank's name and closes the dialog.
 */
package com.ch999.certification.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ch999.bidlib.base.adapter.SelectBankAdapter
import com.ch999.bidlib.base.bean.BankInfo
import com.ch999.bidlib.base.util.Utils
import com.ch999.certification.R
import com.ch999.commonUI.MDCoustomDialog
import com.xuexiang.xutil.resource.ResUtils

class BankSelectDialog(context: Context) : MDCoustomDialog(context), SelectBankAdapter.onItemClickCallback {
    /**
     * The adapter is given this exact list in init, so setBankList edits it in place and then
     * notifies the adapter instead of building a new one.
     */
    private val bankList: MutableList<BankInfo> = ArrayList()
    private lateinit var banckListAdapter: SelectBankAdapter
    /**
     * Must be set through setOnBanckClickListener before any row is tapped, since onItemClick
     * reads it without a check.
     */
    private lateinit var onBanckClickListener: (String) -> Unit

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.bid_dialog_select_bank_card, null)
        (contentView.findViewById<View>(R.id.tv_title) as TextView).text = "银行选择"
        val bankCardRV = contentView.findViewById<RecyclerView>(R.id.rv_bank_card)
        (contentView.findViewById<View>(R.id.rl_add_bank_card) as RelativeLayout).visibility =
            View.GONE
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        bankCardRV.layoutManager = LinearLayoutManager(context)
        this.banckListAdapter = SelectBankAdapter(bankList, this)
        bankCardRV.adapter = banckListAdapter
        ivClose.setOnClickListener { dismiss() }
        super.setBackgroundColor(0)
        super.setCustomView(contentView)
        // A 317dp height, full screen width and bottom gravity make it a panel along the bottom
        // edge.
        super.setDialog_height(Utils.dip2px(context, 317f))
        super.setDialog_width(ResUtils.getResources().displayMetrics.widthPixels)
        super.setGravity(Gravity.BOTTOM)
        super.create()
    }

    fun setBankList(bankList: List<BankInfo>) {
        this.bankList.clear()
        this.bankList.addAll(bankList)
        banckListAdapter.notifyDataSetChanged()
    }

    val isEmptyBankList: Boolean
        get() = this.bankList.isEmpty()

    fun setOnBanckClickListener(listenr: (String) -> Unit) {
        this.onBanckClickListener = listenr
    }

    override fun onItemClick(selectedBank: BankInfo?) {
        // A null bank and a bank with no name both arrive as an empty string.
        onBanckClickListener.invoke((selectedBank?.bankName?:""))
        dismiss()
    }
}
