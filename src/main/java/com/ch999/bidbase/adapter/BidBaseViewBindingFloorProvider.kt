/*
 * Provider that builds each row's view holder from a view binding and binds items through that
 * binding. onCreateViewHolder inflates the subclass's binding against the parent and wraps it in
 * BidBseViewBindingViewHolder. The item-level bindTo later reads the binding back from the holder
 * and passes it, with the item, to the binding-level bindTo that subclasses override.
 */
package com.ch999.bidbase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BidBaseViewBindingFloorProvider<VB : ViewBinding, T : MultiItemEntity>(itemViewType: Int) :
    BidBaseGenericProvider<T>(itemViewType) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateViewBinding(parent = parent).apply { onViewBindCreate(this) }
            .let { BidBseViewBindingViewHolder<VB>(it) }
    }

    private fun onCreateViewBinding(parent: ViewGroup): VB {
        return onCreateViewBinding(LayoutInflater.from(parent.context), parent)
    }

    private fun onViewBindCreate(holder: VB) {

    }

    protected abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun bindTo(helper: BaseViewHolder, item: T) {
        super.bindTo(helper, item)
         // In three cases the failure is logged and the row is left unbound instead of throwing:
         // the holder is of another type, reading the binding throws, or the binding is null.
         try {
             (helper as? BidBseViewBindingViewHolder<VB>)?.binding
         }catch (e:Throwable){
             LogUtils.e("转换 $helper 类型失败")
             return
         }?.apply {
              bindTo(this,item)
         }?:run {
             LogUtils.e("获取 $helper 的binding 为 null")
         }
    }

    protected open fun bindTo(binding:VB,item:T){}
}
