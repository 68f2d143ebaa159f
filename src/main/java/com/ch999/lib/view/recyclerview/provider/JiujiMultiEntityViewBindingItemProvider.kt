/*
 * Binds a ViewBinding layout for one MultiItemEntity subtype T in an adapter whose items are all
 * MultiItemEntity.
 */
package com.ch999.lib.view.recyclerview.provider

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class JiujiMultiEntityViewBindingItemProvider<VB : ViewBinding, T : MultiItemEntity>(itemViewType: Int)
    : JiujiViewBindingItemProvider<VB, T, MultiItemEntity>(itemViewType)
