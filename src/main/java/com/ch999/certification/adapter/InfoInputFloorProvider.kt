/*
 * bindTo picks one of two displays based on item.next. For the editable kind, it links the
 * EditText to the item through a TextWatcher kept in the view's tag. Rows are recycled, so the
 * previous watcher is removed before the new text is set; otherwise setting the text would write
 * into the previously bound item. preView applies to every row and hides the arrow and disables
 * editing.
 */
package com.ch999.certification.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ch999.bidbase.adapter.BidBaseViewBindingFloorProvider
import com.ch999.certification.databinding.ItemCollectionInfoBinding
import com.ch999.certification.entity.InfoInputFloorData

/**
 * Handles item type 1, one input row: a typed value written back into the item as it is edited,
 * or (when next is set) a chosen value shown with an arrow and picked through the list's item click.
 */
class InfoInputFloorProvider : BidBaseViewBindingFloorProvider<ItemCollectionInfoBinding, InfoInputFloorData>(1) {
    override fun getItemDataClass() = InfoInputFloorData::class.java
    /**
     * Read only at bind time, so rows that are already bound keep their old state until they are
     * bound again.
     */
    private var preView = false

    fun setPreView(preview: Boolean) {
        preView = preview
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCollectionInfoBinding {
        return ItemCollectionInfoBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(binding: ItemCollectionInfoBinding, item: InfoInputFloorData) {
        super.bindTo(binding, item)
        // A marked item gets a leading asterisk, for example "Name" becomes "*Name"; a null title
        // with mark set shows just "*".
        binding.infoTitleTv.text = if (item.mark == true) "*${item.title ?: ""}" else item.title
        // A null next counts as false, so the row becomes a typed input.
        val select = item.next == true
        binding.nextIv.visibility = if (select && !preView) View.VISIBLE else View.GONE
        binding.selectTv.visibility = if (select) View.VISIBLE else View.GONE
        binding.infoValueEt.visibility = if (select) View.GONE else View.VISIBLE
        binding.line.visibility = if (item.isBottom == true) View.VISIBLE else View.GONE
        if (select) {
            binding.selectTv.text = item.input
            binding.selectTv.hint = item.hint
            // Select rows leave the EditText and any watcher on it untouched, since it is hidden.
            return
        }
        val et = binding.infoValueEt
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        et.setText(item.input)
        et.hint = item.hint
        // Editing requires enable to be exactly true; a null enable disables the field.
        et.isEnabled = item.enable == true && !preView
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit is written straight into the bound item, so the item list itself holds
                // the form values.
                item.input = s?.toString()
            }
        }
        et.addTextChangedListener(watcher)
        // Kept in the tag so the next bind of this recycled view can detach it.
        et.tag = watcher
    }
}
