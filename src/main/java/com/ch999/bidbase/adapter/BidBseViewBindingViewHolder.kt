package com.ch999.bidbase.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Holder built on a view binding's root, keeping the binding for the providers that bind items to it.
 * (BaseViewHolder of the served adapter library has its own getBinding() for data binding, hence the JVM name.)
 */
open class BidBseViewBindingViewHolder<VB : ViewBinding>(@get:JvmName("getViewBinding") val binding: VB) :
    BaseViewHolder(binding.root)
