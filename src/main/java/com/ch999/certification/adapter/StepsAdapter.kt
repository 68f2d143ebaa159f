/*
 * Draws a horizontal step indicator. Each row has a circle (a check image or a numbered button), a
 * name, and left and right connector lines. Completed steps show the active image. Other steps get
 * a numbered button colored by whether they are the current step. The connector lines join
 * neighbouring steps: the outer ends are hidden, and incomplete steps color their left line from
 * the previous step's state.
 */
package com.ch999.certification.adapter

import android.graphics.Typeface
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.ch999.certification.R
import com.ch999.certification.databinding.ItemStepsBinding
import com.ch999.certification.entity.StepsInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StepsAdapter(dataList: MutableList<StepsInfoEntity>) :
    BaseQuickAdapter<StepsInfoEntity, BaseViewHolder>(R.layout.item_steps, dataList) {

    init {
        // Taps on click_v are delivered through the adapter's child click listener.
        addChildClickViewIds(R.id.click_v)
    }

    /**
     * Reassigned on every convert. showSteps reads it, so it must run only after convert has set
     * it for the same holder.
     */
    private lateinit var _binding: ItemStepsBinding
    private val binding get() = _binding

    override fun convert(holder: BaseViewHolder, item: StepsInfoEntity) {
        _binding = ItemStepsBinding.bind(holder.itemView)
        // Both lines start gold on every bind. showSteps then recolors them for steps that are not
        // completed.
        binding.lineLeft.setBackgroundColor(ColorUtils.getColor(R.color.bid_gold))
        binding.lineRight.setBackgroundColor(ColorUtils.getColor(R.color.bid_gold))
        /*是否完成*/
        if (item.isCompletion == true) {
            binding.stepsActiveIv.visibility = View.VISIBLE
            binding.stepsBt.visibility = View.INVISIBLE
            binding.stepsActiveIv.setImageResource(R.mipmap.ic_steps_active)
            binding.stepsNameTv.setTypeface(null, Typeface.NORMAL)
            binding.stepsNameTv.setTextColor(ColorUtils.getColor(R.color.bid_es_gr4))
        } else {
            /*是否当前步骤*/
            if (item.inProgress == true) {
                // inProgress is true here, so this is the same as passing true.
                showSteps(item.inProgress == true,item)
            } else {
                showSteps(false,item)
            }
        }
        binding.stepsNameTv.setText(item.stepsName)
        // Visibility is recomputed each bind. For a single-item list, both lines are hidden.
        binding.lineRight.visibility = if (getItemPosition(item) == data.lastIndex) View.GONE else View.VISIBLE
        binding.lineLeft.visibility = if (getItemPosition(item) == 0) View.GONE else View.VISIBLE
    }

    private fun showSteps(inProgress: Boolean,item:StepsInfoEntity) {
        binding.stepsActiveIv.visibility = View.GONE
        binding.stepsBt.visibility = View.VISIBLE
        val bgColor =
            ColorUtils.getColor(if (inProgress) R.color.bid_gold else R.color.es_w)
        val textColor =
            ColorUtils.getColor(if (inProgress) R.color.es_w else R.color.toolbar_btn_select)
        val stepsTextColor =
            ColorUtils.getColor(if (inProgress) R.color.black else R.color.bid_es_gr4)
        val strokeColor =
            ColorUtils.getColor(if (inProgress) R.color.bid_gold else R.color.toolbar_btn_select)
        binding.stepsBt.setBackgroundColor(bgColor)
        binding.stepsBt.setStrokeColors(strokeColor)
        // Numbers are one-based, so the item at position 2 shows "3".
        binding.stepsBt.setText((getItemPosition(item) + 1).toString())
        binding.stepsBt.setTextColor(textColor)
        binding.stepsNameTv.setTextColor(stepsTextColor)
        binding.stepsNameTv.setTypeface(null, if (inProgress) Typeface.BOLD else Typeface.NORMAL)
        // Only the in-progress case reaches this return, since completed steps never call
        // showSteps. Both lines take the gold background color.
        if (inProgress || item.isCompletion == true) {
            binding.lineRight.setBackgroundColor(bgColor)
            binding.lineLeft.setBackgroundColor(bgColor)
            return
        }
        // For an upcoming step, textColor is toolbar_btn_select, so the right line matches the
        // button outline.
        binding.lineRight.setBackgroundColor(textColor)
        // The left line turns gold when the previous step is in progress or completed. For
        // example, step 3 after a completed step 2 gets a gold line. At position 0 there is no
        // previous item, so this is skipped.
        getItemOrNull(getItemPosition(item) - 1)?.let {
            if (it.inProgress == true || it.isCompletion == true) {
                binding.lineLeft.setBackgroundColor(ColorUtils.getColor(R.color.bid_gold))
            } else {
                binding.lineLeft.setBackgroundColor(ColorUtils.getColor(R.color.toolbar_btn_select))
            }
        }
    }

}
