package com.ch999.lib.view.recyclerview.provider

import com.ch999.lib.view.recyclerview.JiujiRecyclerViewHelper
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Base provider with a fixed view type. Errors go to JiujiRecyclerViewHelper.handleException.
 */
abstract class JiujiItemProvider<T>(private val itemViewType: Int) : BaseItemProvider<T>() {
    private val layoutId: Int = 0

    override fun getItemViewType(): Int {
        return itemViewType
    }

    /**
     * Always 0. Providers that build their own views do not use it.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    protected fun handleException(msg: String) {
        JiujiRecyclerViewHelper.handleException(msg)
    }
}
