/*
 * Popup with a horizontal list of level groups and a vertical list of child names built from the
 * first group's items, so the user can pick either groups or individual children. Each click flips
 * select flags on the beans held in levelList and levelChildList, and picking one kind clears the
 * other. The matching adapter is then refreshed from those lists. setData must run before any
 * click, and it marks the first group as the select-all entry. Confirm and reset both go through
 * callBackData, which closes the popup and reports a count label, the chosen names and their
 * comma-joined string.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.blankj.utilcode.util.ColorUtils
import com.ch999.bidbase.R
import com.ch999.bidbase.adapter.ProductLevelFilterAdapter
import com.ch999.bidbase.adapter.ProductLevelFilterChildAdapter
import com.ch999.bidbase.data.ProductLevelFilterBean
import com.ch999.bidbase.data.ProductLevelFilterChildBean
import com.ch999.bidbase.databinding.DialogFilterProductLevelBinding

class ProductLevelFilterPopupWindow(private val context: Context) : PopupWindow() {

    /**
     * Receives the count label, the names and the joined string, in that order; the label and the
     * string are empty when no names result.
     */
    var selectCallBack: ((String, List<Any>, String?) -> Unit)? = null

    private val levelList = mutableListOf<ProductLevelFilterBean>()
    private val levelChildList = mutableListOf<ProductLevelFilterChildBean>()

    private val levelAdapter by lazy {
        ProductLevelFilterAdapter()
    }

    private val levelChildAdapter by lazy {
        ProductLevelFilterChildAdapter()
    }

    init {
        val binding = DialogFilterProductLevelBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // 设置弹出窗体宽高
        this.width = -1
        this.height = -2
        // 设置popupWindow外部可以点击
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.isTouchable = true
        // 背景透明
        setBackgroundDrawable(ColorDrawable(ColorUtils.getColor(R.color.transparent)))

        initView(binding)
    }

    fun initView(binding: DialogFilterProductLevelBinding) {
        binding.rvLevelsHorizontal.adapter = levelAdapter
        binding.rvLevelsVertical.adapter = levelChildAdapter
        // The whole list is set again because one click can change several rows, for example when
        // the select-all entry is toggled.
        levelAdapter.setOnItemClickListener { _, _, position ->
            setLevelSelect(position)
            levelAdapter.setList(levelList)
        }

        levelChildAdapter.setOnItemClickListener { _, _, position ->
            setChildSelect(position)
            levelChildAdapter.setList(levelChildList)
        }
        binding.vLevelSpace.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }

        binding.tvLevelReset.setOnClickListener {
            reset()
        }

        binding.tvQlevelConfirm.setOnClickListener {
            callBackData()
        }
    }

    private fun callBackData() {
        dismiss()

        var levelString = ""
        var levelText = ""
        var list = listOf<String>()
        // 选中了全部
        if (levelList.find { it.all }?.select == true) {
            levelList.find { it.all }?.run {
                if (items.isNotEmpty()) {
                    list = items
                    levelString = list.joinToString(",")
                    levelText = if (list.size > 99) {
                        "···"
                    } else {
                        list.size.toString()
                    }
                } else {
                    levelString = ""
                    levelText = ""
                }
            }
        } else {
            // 没有全选
            if (levelList.filter { !it.all && it.select }.isNotEmpty()) {
                levelList.filter { !it.all && it.select }.apply {
                    list = flatMap { it.items }
                    levelString = list.joinToString(",")
                    levelText = if (list.isEmpty()) {
                        ""
                    } else {
                        if (list.size > 99) {
                            "···"
                        } else {
                            list.size.toString()
                        }
                    }
                }
            } else {
                levelString = ""
                levelText = ""
            }
        }

        // Child names are used only when the group pass produced no names, which is the case after
        // a child pick has cleared all groups.
        if (list.isEmpty() && levelChildList.filter { it.select }.isNotEmpty()) {
            levelChildList.filter { it.select }.apply {
                list = map { it.name }
                levelString = list.joinToString(",")
                // size is the count of selected children, which equals list.size here.
                levelText = if (size > 99) {
                    "···"
                } else {
                    size.toString()
                }
            }
        }

        selectCallBack?.invoke(levelText, list, levelString)
    }

    /**
     * Toggling the select-all entry copies its new state to every group, while toggling any other
     * group recalculates the select-all entry. Whenever the clicked group ends up selected, all
     * child picks are cleared.
     */
    private fun setLevelSelect(position: Int) {
        // 全选的状态反转 其余与全选状态一致
        if (levelList[position].all) {
            levelList[position].select = !levelList[position].select
            levelList.forEach {
                it.select = levelList[position].select
            }
        } else {
            // 非全选直接置反
            levelList[position].select = !levelList[position].select
            setAllStatus()
        }

        if (levelList[position].select) {
            levelChildList.forEach {
                it.select = false
            }
            levelChildAdapter.setList(levelChildList)
        }
    }

    private fun setChildSelect(position: Int) {
        levelChildList[position].select = !levelChildList[position].select
        if (levelChildList[position].select) {
            levelList.forEach {
                it.select = false
            }
            levelAdapter.setList(levelList)
        }
    }

    private fun setAllStatus() {
        // 分类全选的状态 根据是否全选判断
        val isSelect = levelList.all { it.select }
        levelList.find { it.all }?.select = isSelect
    }

    /**
     * Throws if list is empty. The caller's first bean is mutated to become the select-all entry,
     * and one child is created for each of its items.
     */
    fun setData(list: List<ProductLevelFilterBean>) {
        levelList.clear()
        list[0].all = true
        levelList.addAll(list)
        levelAdapter.setList(levelList)
        levelChildList.clear()
        list[0].items.forEach {
            levelChildList.add(ProductLevelFilterChildBean(it))
        }
        levelChildAdapter.setList(levelChildList)
    }

    /**
     * Clearing both lists before calling callBackData makes the callback receive "", an empty list
     * and "", and it also closes the popup.
     */
    private fun reset() {
        levelList.forEach {
            it.select = false
        }
        levelAdapter.setList(levelList)

        levelChildList.forEach {
            it.select = false
        }
        levelChildAdapter.setList(levelChildList)

        callBackData()
    }
}
