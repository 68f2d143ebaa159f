/*
 * Base provider that fixes the view type at construction, defaults layoutId to 0, and sends error
 * messages to JiujiRecyclerViewHelper.
 */
package com.ch999.lib.view.recyclerview.provider

import com.ch999.lib.view.recyclerview.JiujiRecyclerViewHelper
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class JiujiItemProvider<T>(override val itemViewType: Int) : BaseItemProvider<T>() {
    override val layoutId: Int = 0

    protected fun handleException(msg: String) {
        JiujiRecyclerViewHelper.handleException(msg)
    }
}
