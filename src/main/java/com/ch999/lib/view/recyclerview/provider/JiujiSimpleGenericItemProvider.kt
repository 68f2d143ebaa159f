/*
 * Generic provider in which the adapter's item type and the bound type are the same T.
 */
package com.ch999.lib.view.recyclerview.provider

import androidx.annotation.LayoutRes

abstract class JiujiSimpleGenericItemProvider<T>(itemViewType: Int, @LayoutRes layoutId: Int)
    : JiujiGenericItemProvider<T, T>(itemViewType, layoutId)
