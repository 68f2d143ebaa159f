/*
 * Builds the certification form list from mixed item types, giving each type to a registered floor
 * provider. Provider-based view holder creation and binding go through the base multi-type
 * adapter, but any exception is reported rather than crashing the list. A preview switch is pushed
 * down to the providers that handle input, so they can stop reacting to taps.
 */
package com.ch999.certification.adapter

import android.view.ViewGroup

import com.blankj.utilcode.util.LogUtils
import com.ch999.bidbase.adapter.BidBaseEmptyFloorProvider
import com.ch999.bidbase.adapter.HomeEmptyFloorViewHolder
import com.ch999.certification.widget.PhotoSelection
import com.ch999.lib.common.extension.logAndReport
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CertificationAdapter(
    data: MutableList<MultiItemEntity>,
    var photoSelection: PhotoSelection? = null
) : BaseProviderMultiAdapter<MultiItemEntity>(data) {

    private var preView = false


    /**
     * Each provider registers under its own item type, which getItemType later uses as the lookup
     * key.
     */
    init {
        addItemProvider(BidBaseEmptyFloorProvider())
        // The provider gets photoSelection only here. Assigning the property later does not reach
        // the provider.
        addItemProvider(DocumentFloorProvider().apply {
           this.setPhotoSelection(photoSelection)
        })
        addItemProvider(InfoInputFloorProvider())
        addItemProvider(LinkeFloorProvider())
        addItemProvider(TitleFloorProvider())
    }

    /**
     * Providers are looked up by item type. The safe casts mean a key holding some other provider
     * type is silently skipped.
     */
    fun setPreview(preview: Boolean) {
        preView = preview
        (getItemProvider(1) as? InfoInputFloorProvider)?.setPreView(preview)
        (getItemProvider(0) as? DocumentFloorProvider)?.setPreView(preview)
    }

    /**
     * Return a item type via the items which can be help the multi item adapter
     * indicate which provider for this item.
     *
     * @param data all data.
     * @param position the position of the item which need be check.
     */
    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        // A position outside the list gives -1. So does a type with no registered provider, which
        // is also logged.
        val type = data.getOrNull(position)?.itemType ?: -1
        if (getItemProvider(type) == null) {
            LogUtils.e("Home floorType: $type has no provider.")
            return -1
        }
        return type
    }

    /**
     * If inflating or creating a holder throws, an empty floor holder is used instead, so the row
     * still exists.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            super.onCreateDefViewHolder(parent, viewType)
        } catch (e: Throwable) {
            e.logAndReport()
            HomeEmptyFloorViewHolder(parent)
        }
    }

    /**
     * A bind error is reported and swallowed. The row keeps whatever had been bound before the
     * failure.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        try {
            super.convert(holder, item)
        } catch (e: Throwable) {
            e.logAndReport()
        }
    }

}
