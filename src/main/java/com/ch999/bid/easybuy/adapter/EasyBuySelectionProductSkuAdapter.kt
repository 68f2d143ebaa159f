/*
 * Supplies SKU tags to a FlowLayout. Each call to getView inflates a new binding, sets the SKU and
 * its position, and gives the binding's RoundButton a checked/unchecked background. The checked
 * state uses an orange gradient and the unchecked state a flat grey, both with 16dp corners. The
 * SKU is read from this class's own data list by position, not from the t parameter.
 */
package com.ch999.bid.easybuy.adapter

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.bean.ProductSkuListEntity
import com.ch999.bid.easybuy.databinding.ItemEasyBuySelectionProductSkuBinding
import com.ch999.bidbase.view.RoundButton
import com.ch999.bidbase.view.RoundButtonDrawable
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class EasyBuySelectionProductSkuAdapter(
    context: Context,
    data: List<ProductSkuListEntity.Sku>
) :
    TagAdapter<ProductSkuListEntity.Sku>(data) {

    var context: Context = context
    /**
     * getView indexes this list, so it must hold at least as many entries as the list passed to
     * TagAdapter, or data[position] throws.
     */
    var data: List<ProductSkuListEntity.Sku> = data

    override fun getView(
        parent: FlowLayout?,
        position: Int,
        t: ProductSkuListEntity.Sku
    ): View? {
        // Inflated with attachToRoot false, so the returned root is added to the FlowLayout by the
        // caller rather than here.
        val binding: ItemEasyBuySelectionProductSkuBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_easy_buy_selection_product_sku,
            parent,
            false
        )
        binding?.sku = data[position]
        binding?.position = position
        initStateBg(binding?.ivAppNavigationIcon)
        // Throws NullPointerException if inflation produced no binding.
        return binding?.root!!
    }

    /**
     * Builds a new StateListDrawable per call, so each tag's background tracks its own checked
     * state.
     */
    private fun initStateBg(ivAppNavigationIcon: RoundButton?) {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_checked), RoundButtonDrawable().apply {
                this.setCornerRadius(SizeUtils.dp2px(16f).toFloat())
                setGradient(intArrayOf(
                    ColorUtils.getColor(R.color.bid_ffc34a),
                    ColorUtils.getColor(R.color.bid_ffad3e)
                ))
            }
        )
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_checked), RoundButtonDrawable().apply {
                this.setCornerRadius(SizeUtils.dp2px(16f).toFloat())
                // Two identical colours give the unchecked state a flat fill through the same
                // gradient call.
                setGradient(intArrayOf(
                    ColorUtils.getColor(R.color.bid_c_f2f3f7),
                    ColorUtils.getColor(R.color.bid_c_f2f3f7)
                ))
            }
        )
        ivAppNavigationIcon?.setBackground(stateListDrawable)
    }

}
