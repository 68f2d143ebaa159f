/*
 * ViewBinding provider in which the adapter's item type and the bound type are the same T.
 */
package com.ch999.lib.view.recyclerview.provider

import androidx.viewbinding.ViewBinding

abstract class JiujiSimpleViewBindingItemProvider<VB : ViewBinding, T>(itemViewType: Int)
    : JiujiViewBindingItemProvider<VB, T, T>(itemViewType)
