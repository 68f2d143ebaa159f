/*
 * Bottom sheet offering a single-choice list of quick-payment cards. updateUi replaces the list
 * contents and picks the current card: the first item already flagged isSelected, or else the
 * first card, which it flags. Tapping a row flags only that card and records it. Confirm passes
 * the recorded card to the callback and dismisses, while close dismisses without a callback. The
 * adapter is built on mCardList itself, so each in-place change is followed by
 * notifyDataSetChanged.
 */
package com.ch999.bid.page.account.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.bid.databinding.BidDialogQuickPaymentCardListLayoutBinding
import com.ch999.bid.page.account.model.data.QuickPaymentCardEntity
import com.ch999.bid.page.account.view.adapter.QuickPaymentCardListAdapter
import com.ch999.commonUI.MDCoustomDialog
import com.xuexiang.xutil.resource.ResUtils

class QuickPaymentCardListDialog(val context: Context): MDCoustomDialog(context) {

    private var _binding: BidDialogQuickPaymentCardListLayoutBinding? = BidDialogQuickPaymentCardListLayoutBinding.inflate(LayoutInflater.from(context))

    private val mBinding get() = _binding!!

    /**
     * The same list instance is handed to the adapter, so it is only mutated in place, never
     * reassigned.
     */
    private val mCardList = ArrayList<QuickPaymentCardEntity>()

    private var mAdapter: QuickPaymentCardListAdapter? = null

    private var mCallback: ((QuickPaymentCardEntity) -> Unit)? = null

    /**
     * The card handed to the confirm callback; updateUi sets it to null for an empty list.
     */
    private var mCurrCardInfo: QuickPaymentCardEntity? = null

    init {
        setCustomView(mBinding.root)
        // Spans the full screen width.
        setDialog_width(ResUtils.getResources().displayMetrics.widthPixels)
        setDialog_height(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        setAnim(false)
        create()
        initView()
        initListener()
    }

    fun setOnSureListener(callback: (QuickPaymentCardEntity) -> Unit) {
        this.mCallback = callback
    }

    private fun initView()  {
        mAdapter = QuickPaymentCardListAdapter(mCardList)
        mBinding.cardListRv.run {
            layoutManager = LinearLayoutManager(this@QuickPaymentCardListDialog.context)
            adapter = mAdapter
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mCurrCardInfo = mCardList[position]
            // Clears every other flag so exactly one card is selected; these are the caller's
            // entity objects, so the flags change on them too.
            mCardList.forEachIndexed { index, quickPaymentCardEntity ->
                if (index == position) {
                    quickPaymentCardEntity.isSelected = true
                } else {
                    quickPaymentCardEntity.isSelected = false
                }
            }
            mAdapter?.notifyDataSetChanged()
            mBinding.sureTv.setEnabled(true)
        }
    }

    private fun initListener() {
        mBinding.sureTv.setOnClickListener {
            // With no recorded card the callback is skipped, but the dialog still closes.
            if (mCurrCardInfo != null) {
                mCallback?.invoke(mCurrCardInfo!!)
            }
            dismiss()
        }
        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
    }

    fun updateUi(cardList: List<QuickPaymentCardEntity>) {
        mCardList.run {
            clear()
            addAll(cardList)
        }

        var exist = false
        // The first flagged card wins; e.g. if the 2nd and 4th are flagged, the 2nd is used and
        // the 4th keeps its flag.
        for (item in mCardList) {
            if (item.isSelected) {
                mCurrCardInfo = item
                exist = true
                break
            }
        }
        if (!exist) {
            // getOrNull keeps an empty list from throwing; mCurrCardInfo becomes null in that
            // case.
            val currItem = mCardList.getOrNull(0)
            currItem?.isSelected = true
            mCurrCardInfo = mCardList.getOrNull(0)
        }
        // Confirm is enabled even for an empty list, where it only closes the dialog.
        mBinding.sureTv.isEnabled = true
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The check avoids calling show on a dialog that is already visible.
     */
    fun showDialog() {
        if (!isDialogShow()) {
            show()
        }
    }
}
