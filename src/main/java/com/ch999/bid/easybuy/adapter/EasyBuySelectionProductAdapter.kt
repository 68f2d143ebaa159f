/*
 * Binds product records into rows, passing the record and its adapter position to the layout
 * binding. Every row uses the same rounded background drawable.
 */
package com.ch999.bid.easybuy.adapter

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.bean.EasyBuyBrandProductListEntity
import com.ch999.bid.easybuy.databinding.ItemEasyBuySelectionProductBinding
import com.ch999.bidbase.view.RoundButtonDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EasyBuySelectionProductAdapter(data: MutableList<EasyBuyBrandProductListEntity.Result.Record>) :
    BaseQuickAdapter<EasyBuyBrandProductListEntity.Result.Record, BaseViewHolder>(R.layout.item_easy_buy_selection_product, data) {

    /**
     * Built once on first access and then assigned to every row, so all rows share this single
     * drawable instance.
     */
    private val itemBg by lazy {
        val roundButtonDrawable = RoundButtonDrawable()
        val radius = SizeUtils.dp2px(18f)
        roundButtonDrawable.setColor(ColorUtils.getColor(R.color.bid_c_f2f3f7))
        roundButtonDrawable.setCornerRadius(radius.toFloat())
        roundButtonDrawable
    }

    override fun convert(helper: BaseViewHolder, item: EasyBuyBrandProductListEntity.Result.Record) {
        val binding = DataBindingUtil.bind<ItemEasyBuySelectionProductBinding>(helper.itemView)
        binding?.product = item
        // adapterPosition is the holder's current position in the adapter and can be
        // RecyclerView.NO_POSITION (-1) if the holder is not attached to one.
        binding?.position = helper.adapterPosition
        binding?.root?.background = itemBg
    }
}
