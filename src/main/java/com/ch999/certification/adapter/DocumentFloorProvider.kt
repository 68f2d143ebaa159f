/*
 * Shows a document floor (item type 0): a title and an image. Tapping the image opens photo
 * selection for that document. The adapter sets the preview flag and the photo selection object,
 * and both are read only when the image is tapped.
 */
package com.ch999.certification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ch999.bidbase.adapter.BidBaseViewBindingFloorProvider
import com.ch999.certification.R
import com.ch999.certification.databinding.ItemDocumentsShowBinding
import com.ch999.certification.entity.DocumentsFloorData
import com.ch999.certification.widget.PhotoSelection
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.AsynImageUtil

class DocumentFloorProvider : BidBaseViewBindingFloorProvider<ItemDocumentsShowBinding, DocumentsFloorData>(
    0
) {
    override fun getItemDataClass() = DocumentsFloorData::class.java
    /**
     * When true, image taps are ignored.
     */
    private var preView = false
    /**
     * May be null, in which case taps do nothing.
     */
    private var photoS:PhotoSelection?=null

    init {
        // Only the image view is registered, so onChildClick fires just for it.
        addChildClickViewIds(R.id.documents_iv)
    }

    fun setPreView(preview:Boolean){
        preView=preview
    }

    fun setPhotoSelection(pSelection: PhotoSelection?){
        photoS=pSelection
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDocumentsShowBinding {
        return ItemDocumentsShowBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(binding: ItemDocumentsShowBinding, item: DocumentsFloorData) {
        super.bindTo(binding, item)
        binding.documentsTitleTv.setText(item.title)
        // A remote URL is preferred. The local URI is shown only when the URL is null or empty.
        if (item.ntResourceUrl.isNullOrEmpty()) {
            AsynImageUtil.display(item.localUri, binding.documentsIv)
        }else {
            AsynImageUtil.display(item.ntResourceUrl, binding.documentsIv)
        }

    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MultiItemEntity,
        position: Int
    ) {
        // Preview mode makes the document read-only.
        if (preView) return
        // If the item is not DocumentsFloorData, null is passed on.
        photoS?.startPhotoSelect(context,data as? DocumentsFloorData)
    }


}
