/*
 * Shows a full-width popup with a four-column grid of MultipleChoiceEntity options. Taps toggle
 * selection in multi-select or single-select mode, and the confirm or reset button reports the
 * result. setData fills originalList, the one list that the click handlers and callBackData both
 * read and change. After each change, the adapter gets that same list again so it redraws.
 * callBackData closes the popup and passes a count label, the selected values and a comma-joined
 * string to the callback set through setSelectCallBack.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.ch999.bidbase.R
import com.ch999.bidbase.adapter.QualityInspectionWarehouseAdapter
import com.ch999.bidbase.data.MultipleChoiceEntity
import com.ch999.bidbase.databinding.LayoutQualityInspectionWarehouseBinding

class QualityInspectionWarehousePopupWindow(private val context: Context) : PopupWindow() {

    /**
     * Holds the same entry objects passed to setData, so selection flags set here are written onto
     * the caller's entries.
     */
    private val originalList = mutableListOf<MultipleChoiceEntity>()

    private val filterAdapter: QualityInspectionWarehouseAdapter by lazy { QualityInspectionWarehouseAdapter() }

    /**
     * 是否多选
     */
    private var isMultipleChoice = true

    /**
     * Gets the count label, the selected values and those values joined by commas; while null,
     * confirm and reset only close the popup.
     */
    private var selectCallBack: ((tags: String, list: List<Any?>, selectStr: String) -> Unit)? = null


    init {
        val inflate = LayoutQualityInspectionWarehouseBinding.inflate(LayoutInflater.from(context))
        contentView = inflate.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches close the popup, together with the transparent background drawable set
        // below.
        isOutsideTouchable = true
        this.isFocusable = true
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(ColorUtils.getColor(R.color.transparent)))

        //初始化View
        initView(inflate)
    }

    fun isMultipleChoice(): Boolean {
        return isMultipleChoice
    }

    fun setMultipleChoice(multipleChoice: Boolean) {
        isMultipleChoice = multipleChoice
    }

    fun getSelectCallBack(): ((String, List<Any?>, String) -> Unit)? {
        return selectCallBack
    }

    fun setSelectCallBack(selectCallBack: ((String, List<Any?>, String) -> Unit)?) {
        this.selectCallBack = selectCallBack
    }

    /**
     * 初始化View
     */
    fun initView(binding: LayoutQualityInspectionWarehouseBinding) {
        binding.run {
            rvQualityInspectionRecycler.layoutManager = GridLayoutManager(context, 4)
            rvQualityInspectionRecycler.adapter = filterAdapter
            // The mode is read on each tap, so setMultipleChoice takes effect on the next tap
            // without reloading data.
            filterAdapter.setOnItemClickListener { _, _, position ->
                if (isMultipleChoice) {
                    //多选
                    setMultipleSelect(position)
                } else {
                    //单选
                    setSingleSelect(position)
                }
                filterAdapter.setList(originalList)
            }
            // Tapping the spacer view closes the popup without reporting a selection.
            vQualityInspectionSpace.setOnClickListener {
                if (this@QualityInspectionWarehousePopupWindow.isShowing) {
                    dismiss()
                }
            }
            tvQualityInspectionReset.setOnClickListener {
                reset()
            }
            tvQualityInspectionConfirm.setOnClickListener {
                callBackData()
            }
        }
    }

    /**
     * When the all entry is selected, the list and string are empty, but the label still counts
     * the other selected entries. For example, values a, b and c selected without the all entry
     * give label "3", list [a, b, c] and "a,b,c". More than 99 selected entries give the dotted
     * label instead of a number.
     */
    private fun callBackData() {
        dismiss()
        val firstOrNull = originalList.firstOrNull { it.all }
        val isAllSelect = firstOrNull?.select ?: false
        val filter = originalList.filter { !it.all && it.select }
        val tagList = if (isAllSelect) mutableListOf() else filter.map { it.value }
        val selectStr = if (isAllSelect) "" else tagList.joinToString(",")
        var tags = ""
        if (filter.isNotEmpty()) {
            tags = if (filter.size > 99) {
                "\u00b7\u00b7\u00b7"
            } else {
                filter.size.toString()
            }
        }
        selectCallBack?.invoke(tags, tagList, selectStr)
    }

    private fun setMultipleSelect(position: Int) {
        // Toggling the all entry copies its new state onto every entry, so selecting it selects
        // everything and deselecting it clears everything.
        if (originalList[position].all) {
            originalList[position].select = !originalList[position].select
            originalList.forEach {
                it.select = originalList[position].select
            }
        } else {
            originalList[position].select = !originalList[position].select
            setAllStatus()
        }
    }

    /**
     * 同步全选按钮状态
     */
    private fun setAllStatus() {
        // The check covers the all entry's own flag as well as every other entry.
        val isAllSelect = originalList.all { it.select }
        originalList.firstOrNull {
            it.all
        }?.select = isAllSelect
    }

    /**
     * At most one entry stays selected. Tapping an unselected entry at index 2 selects it and
     * clears the rest, while tapping the entry that is already selected leaves nothing selected.
     */
    private fun setSingleSelect(position: Int) {
        originalList.forEachIndexed { index, temp ->
            temp.select = (position == index && !temp.select)
        }
    }

    fun setData(list: List<MultipleChoiceEntity>) {
        originalList.clear()
        originalList.addAll(list)
        filterAdapter.setList(originalList)
    }

    /**
     * Clears every flag, redraws and reports at once, so the callback gets an empty label, list
     * and string, and the popup closes.
     */
    private fun reset() {
        originalList.forEach {
            it.select = false
        }
        filterAdapter.setList(originalList)
        callBackData()
    }
}
