/*
 * Shows the videos attached to a refund request, where each entry is either a chosen video or the
 * add placeholder. The holder-level bindTo wires the click listeners, and the binding-level bindTo
 * draws the item state. Taps are reported only as adapter positions through onDelete and onSelect,
 * so callers must map those positions back into data themselves.
 */
package com.ch999.bidlib.base.adapter.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ch999.bidlib.R
import com.ch999.bidlib.databinding.BidItemProductRefunReasonVideoBinding
import com.ch999.lib.view.recyclerview.adapter.JiujiViewBindingAdapter
import com.ch999.lib.view.recyclerview.viewholder.JiujiViewBindingViewHolder
import com.gardevex.mylib.utils.AsynImageUtil

internal class ApplyVideoAdapter(data: MutableList<VideoData>) : JiujiViewBindingAdapter<BidItemProductRefunReasonVideoBinding, VideoData>(data) {

    /**
     * Receives the row's adapter position when its delete button is tapped. Nothing happens while
     * it is unset.
     */
    var onDelete: ((Int) -> Unit)? = null
    var onSelect: ((Int) -> Unit)? = null
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): BidItemProductRefunReasonVideoBinding {
        return BidItemProductRefunReasonVideoBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(holder: JiujiViewBindingViewHolder<BidItemProductRefunReasonVideoBinding>, item: VideoData) {
        super.bindTo(holder, item)
        holder.binding.btnDelete.setOnClickListener {
            // The position is read at click time rather than bind time, so it stays current after
            // rows shift. It is NO_POSITION (-1) if the row is no longer bound.
            onDelete?.invoke(holder.bindingAdapterPosition)
        }
        holder.binding.ivVideo.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // getOrNull turns a -1 or stale index into null, so such a click does nothing.
            val item = data.getOrNull(position)
            // Only the add placeholder reacts to taps on the image.
            if (item?.isAdd == true) {
                onSelect?.invoke(position)
            }
        }
    }

    override fun bindTo(binding: BidItemProductRefunReasonVideoBinding, item: VideoData) {
        // A spinner shows while uploading. The delete button is hidden on the placeholder so it
        // cannot be removed.
        binding.ivProgress.isVisible = item.uploading
        binding.btnDelete.isVisible = !item.isAdd
        if (item.isAdd) {
            binding.ivVideo.setImageResource(R.mipmap.bid_video_selector)
        } else {
            AsynImageUtil.display(item.localVideoPath, binding.ivVideo)
        }
    }
}
