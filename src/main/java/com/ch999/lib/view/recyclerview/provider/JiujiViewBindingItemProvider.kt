/*
 * Builds each row from a ViewBinding rather than a layout id, which is why 0 is passed to the
 * base. To create a holder it inflates through the abstract inflater overload, gives subclasses a
 * hook on the new binding, then wraps the binding in a JiujiViewBindingViewHolder. By bind time
 * the generic base has already cast the item to T, so bindTo only needs to recover the binding
 * from the holder before calling the binding-level bindTo.
 */
package com.ch999.lib.view.recyclerview.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.viewholder.JiujiViewBindingViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class JiujiViewBindingItemProvider<VB : ViewBinding, T : S, S>(itemViewType: Int)
    : JiujiGenericItemProvider<T, S>(itemViewType, 0) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JiujiViewBindingViewHolder<VB> {
        val vb = onCreateViewBinding(parent)
        onViewBindingCreated(vb)
        return JiujiViewBindingViewHolder(vb)
    }

    /**
     * Override this to inflate without a LayoutInflater, for example from an existing binding
     * factory.
     */
    protected open fun onCreateViewBinding(parent: ViewGroup): VB {
        val inflater = LayoutInflater.from(parent.context)
        return onCreateViewBinding(inflater, parent)
    }

    protected abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    protected open fun onViewBindingCreated(binding: VB) {

    }

    override fun bindTo(helper: BaseViewHolder, item: T) {
        val vh = try {
            // The VB type argument is erased, so only the holder class is checked; a holder of
            // another class gives null and is reported below.
            helper as? JiujiViewBindingViewHolder<VB>
        } catch (error: Throwable) {
            handleException("convert $helper to BaseHomeViewBindingViewHolder fail")
            return
        }
        val vb = vh?.binding
        if (vb == null) {
            handleException("get binding of $helper is null")
            return
        }
        bindTo(vb, item)
    }

    protected abstract fun bindTo(binding: VB, item: T)
}
