/*
 * Binds each brand row through data binding and shapes its background around the selected brand.
 * The checked row gets a plain white background. Every other row gets a light rounded drawable,
 * with a corner radius only on the rows directly above and below the selected one. selectIndex is
 * state shared across binds. It is overwritten when the checked item is bound and can also be set
 * from outside. Rows bound before the checked row therefore use whatever selectIndex held at that
 * moment, so callers set it before refreshing.
 */
package com.ch999.bid.easybuy.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.databinding.ItemEasyBuySelectionBrandBinding
import com.ch999.bidbase.data.BrandListBean
import com.ch999.bidbase.view.RoundButtonDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EasyBuySelectionBrandAdapter(data: MutableList<BrandListBean>) :
    BaseQuickAdapter<BrandListBean, BaseViewHolder>(R.layout.item_easy_buy_selection_brand, data) {

    var selectIndex = 0

    override fun convert(helper: BaseViewHolder, item: BrandListBean) {
        val binding = DataBindingUtil.bind<ItemEasyBuySelectionBrandBinding>(helper.itemView)
        binding?.brand = item
        // indexOf matches with equals, so duplicate brands resolve to the first equal entry's
        // position.
        val currentIndex = data.indexOf(item)
        if (item.isCheck) { //是否被选中
            selectIndex = data.indexOf(item)
            binding?.root?.setBackgroundColor(Color.WHITE)
        } else {
            val roundButtonDrawable = RoundButtonDrawable()
            val radius = SizeUtils.dp2px(16f)
            roundButtonDrawable.setColor(ColorUtils.getColor(R.color.bid_c_f7f8fa))
            // With selectIndex 2, row 3 (difference -1) gets the radius in the second slot and row
            // 1 (difference 1) gets it in the fourth; other rows stay square.
            roundButtonDrawable.setCornerRadius(
                0,
                if (selectIndex - currentIndex == -1) radius else 0,
                0,
                if (selectIndex - currentIndex == 1) radius else 0
            )
            // Row 0 always ends with only the second-slot radius, replacing whatever the previous
            // call set, including the fourth-slot radius it gets when selectIndex is 1.
            if (currentIndex == 0)
                roundButtonDrawable.setCornerRadius(0, radius, 0, 0)
            binding?.root?.background = roundButtonDrawable
        }
    }

    fun setCurrentSelectIndex(index: Int) {
        selectIndex = index
    }
}
