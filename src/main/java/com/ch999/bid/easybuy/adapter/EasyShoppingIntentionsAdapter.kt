/*
 * Shows intention records with a name, an on-sale number and up to two action buttons taken from
 * each record's buttonList. The edit icon and the buttons report clicks to a single listener. Each
 * click passes a type code and the record, and the code comes from which control was tapped.
 */
package com.ch999.bid.easybuy.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.bean.EasyShoppSelectEntity
import com.ch999.bidbase.view.RoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EasyShoppingIntentionsAdapter(data: MutableList<EasyShoppSelectEntity.ProductsBean.RecordsBean>?) :
    BaseQuickAdapter<EasyShoppSelectEntity.ProductsBean.RecordsBean, BaseViewHolder>(R.layout.bid_item_easy_buy_intention, data) {

    /**
     * Type codes passed to the click listener to tell the edit icon, first button and second
     * button apart.
     */
    companion object {
        const val EDIT = 199
        const val DELETE = 200
        const val REMINDER = 201
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks made before then do nothing.
     */
    private var mOnItemClickListener: ((type: Int, item: EasyShoppSelectEntity.ProductsBean.RecordsBean?) -> Unit)? =
        null

    fun setOnItemClickListener(listener: (type: Int, bean: EasyShoppSelectEntity.ProductsBean.RecordsBean?) -> Unit) {
        this.mOnItemClickListener = listener
    }

    override fun convert(
        helper: BaseViewHolder,
        item: EasyShoppSelectEntity.ProductsBean.RecordsBean
    ) {
        // A null name shows as empty text instead of the row keeping a recycled value.
        helper.setText(R.id.textIntentionProductName, item.name ?: "")
        helper.setText(R.id.textOnSaleNumber, item.getOnSaleNumber())
        showBtContent(helper, item)
        helper.getView<AppCompatImageView>(R.id.imgEdit)
            .setOnClickListener {
                mOnItemClickListener?.invoke(EDIT, item)
            }
    }

    private fun showBtContent(
        helper: BaseViewHolder,
        item: EasyShoppSelectEntity.ProductsBean.RecordsBean?
    ) {
        val btDelete = helper.getView<RoundButton>(R.id.btDelete)
        val btReminder = helper.getView<TextView>(R.id.btReminder)
        // Both buttons are hidden first because rows are recycled, then only the entries present
        // are shown again.
        btDelete.visibility = View.GONE
        btReminder.visibility = View.GONE
        // Only the first two buttonList entries are used. Index 0 drives btDelete and index 1
        // drives btReminder. Later entries are ignored, and a null or short list leaves the
        // matching buttons hidden. Example: a list with one entry shows only btDelete, labelled
        // with that entry's text.
        for (i in 0..1) {
            item?.buttonList?.getOrNull(i)?.run {
                // The label comes from the entry, but the click code depends only on its position:
                // index 0 always sends DELETE and index 1 always sends REMINDER.
                val view = if (i == 0) {
                    (btDelete as TextView).setOnClickListener {
                        mOnItemClickListener?.invoke(DELETE, item)
                    }
                    btDelete
                } else {
                    btReminder.setOnClickListener {
                        mOnItemClickListener?.invoke(REMINDER, item)
                    }
                    btReminder
                }
                view.visibility = View.VISIBLE
                view.text = this.text
            }
        }
    }
}
