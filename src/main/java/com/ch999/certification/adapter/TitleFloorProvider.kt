/*
 * Shows a section title (item type 3) by reusing the agreement row layout. It hides the arrow,
 * bolds the text and gives the row a white background rounded at the top. An empty title collapses
 * the row and hides it. The original row height is remembered at the first collapse, so a later
 * bind with a real title on a recycled view can restore it.
 */
package com.ch999.certification.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bidbase.adapter.BidBaseViewBindingFloorProvider
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.certification.R
import com.ch999.certification.databinding.ItemAgreementBinding
import com.ch999.certification.entity.TitleFloorData

class TitleFloorProvider : BidBaseViewBindingFloorProvider<ItemAgreementBinding, TitleFloorData>(3) {

    //数据类型
    override fun getItemDataClass() = TitleFloorData::class.java

    //布局原始高度
    private var itemHeight: Int? = null

    /**
     * 创建ViewBinding
     *
     * @param inflater layoutInflater
     * @param parent 父布局
     * @return ViewBinding
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAgreementBinding {
        return ItemAgreementBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(binding: ItemAgreementBinding, item: TitleFloorData) {
        super.bindTo(binding, item)
        binding.nextIv.visibility = View.GONE
        binding.let {
            // An empty title shrinks the row to 10sp and makes it GONE, provided its layout params
            // are RecyclerView ones.
            if (item.title.isNullOrEmpty()) {
                (it.root.layoutParams as? RecyclerView.LayoutParams)?.run {
                    // The height is captured only once, so a row that is already collapsed never
                    // overwrites the saved original.
                    if (itemHeight == null) itemHeight = height
                    height = SizeUtils.sp2px(10f)
                    it.root.requestLayout()
                    it.root.visibility = View.GONE
                }
                return
            }
            it.root.visibility = View.VISIBLE
            // If no row has been collapsed yet, the height stays as inflated.
            itemHeight?.let { h -> it.root.layoutParams?.height = h; it.root.requestLayout() }
            it.linkNameTv.setText(item.title)
            it.linkNameTv.setTypeface(null , Typeface.BOLD)
            // The size is in sp, the unit TextView.setTextSize uses for a bare float.
            it.linkNameTv.setTextSize(16f)
            (it.root.layoutParams as? RecyclerView.LayoutParams)?.setMargins(SizeUtils.dp2px(12f),SizeUtils.dp2px(10f),SizeUtils.dp2px(12f), SizeUtils.dp2px(1f))
            it.root.background = RoundButtonDrawable().apply {
                setColor(ColorUtils.getColor(R.color.es_w))
                // The top two corners get a 6dp radius. The bottom corners are square.
                setCornerRadius(SizeUtils.dp2px(6f),SizeUtils.dp2px(6f),0,0)
            }
        }

    }
}
