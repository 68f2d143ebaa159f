/*
 * Narrows the adapter's item type S to the bound type T at bind time by checking the item against
 * getItemDataClass; a mismatch is reported through handleException instead of throwing.
 */
package com.ch999.lib.view.recyclerview.provider

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class JiujiGenericItemProvider<T : S?, S>(itemViewType: Int, @LayoutRes override val layoutId: Int)
    : JiujiItemProvider<S>(itemViewType) {

    override fun convert(helper: BaseViewHolder, item: S) {
        val clazz = getItemDataClass()
        if (clazz.isInstance(item)) {
            bindTo(helper, clazz.cast(item) ?: return)
        } else {
            handleException("$item is not $clazz")
        }
    }

    /**
     * A null item fails isInstance, so it is reported and never bound.
     */
    protected abstract fun getItemDataClass(): Class<T>

    protected abstract fun bindTo(helper: BaseViewHolder, item: T)
}
