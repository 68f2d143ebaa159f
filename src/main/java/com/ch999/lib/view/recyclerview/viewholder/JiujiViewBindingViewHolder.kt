package com.ch999.lib.view.recyclerview.viewholder

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A [BaseViewHolder] over the root of a [ViewBinding], keeping the binding for the providers.
 */
open class JiujiViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
