/*
 * Adapter base that inflates a ViewBinding for each row instead of a layout id, which is why 0 is
 * passed up as the layout. On row creation the binding is inflated, then onViewBindingCreated
 * runs, then the holder is wrapped, then onViewHolderCreated runs, in that order. On bind, convert
 * passes the holder to bindTo(holder, item), which by default forwards to bindTo(binding, item).
 * Any throwable thrown while binding is caught and handed to
 * JiujiRecyclerViewHelper.handleException instead of propagating.
 */
package com.ch999.lib.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ch999.lib.view.recyclerview.JiujiRecyclerViewHelper
import com.ch999.lib.view.recyclerview.viewholder.JiujiViewBindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class JiujiViewBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null):
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    /**
     * 创建 ViewBinding
     */
    protected abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    /**
     * ViewBinding 创建完成后调用，可在此处对控件做初始化处理
     *
     * @param [binding]
     */
    protected open fun onViewBindingCreated(binding: VB) {}

    protected open fun onCreateViewHolder(binding: VB): JiujiViewBindingViewHolder<VB> {
        return JiujiViewBindingViewHolder(binding)
    }

    /**
     * Replaces the library's layout-id inflation; viewType reaches onCreateViewBinding(parent,
     * viewType) but is not used there, so every row gets the same binding type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): JiujiViewBindingViewHolder<VB> {
        val binding = onCreateViewBinding(parent, viewType)
        onViewBindingCreated(binding)
        val holder = onCreateViewHolder(binding)
        onViewHolderCreated(holder)
        return holder
    }

    /**
     * Holders built this way are plain BaseViewHolder instances, and convert skips them because
     * they are not JiujiViewBindingViewHolder.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    protected open fun onViewHolderCreated(holder: JiujiViewBindingViewHolder<VB>) {}


    protected fun onCreateViewBinding(parent: ViewGroup, viewType: Int): VB {
        val inflater = LayoutInflater.from(parent.context)
        return onCreateViewBinding(inflater, parent)
    }

    /**
     * 将数据绑定到 ViewBinding。
     * 如果需要访问 ViewHolder，请重写 [bindTo] 方法
     *
     * @param [binding]
     * @param [item]
     */
    protected abstract fun bindTo(binding: VB, item: T)

    override fun convert(holder: BaseViewHolder, item: T) {
        try {
            if (holder is JiujiViewBindingViewHolder<*>) {
                // The VB type argument is erased at runtime, so only the holder class is checked
                // before this cast.
                bindTo(holder as JiujiViewBindingViewHolder<VB>, item)
            }
        } catch (e: Throwable) {
            JiujiRecyclerViewHelper.handleException(e)
        }
    }

    /**
     * 通过 ViewHolder 绑定数据，默认转交给 [bindTo] 处理 binding。
     * 如果需要访问 ViewHolder，请重写此方法。
     *
     * @param [holder]
     * @param [item]
     */
    protected open fun bindTo(holder: JiujiViewBindingViewHolder<VB>, item: T) {
        bindTo(holder.binding, item)
    }
}
