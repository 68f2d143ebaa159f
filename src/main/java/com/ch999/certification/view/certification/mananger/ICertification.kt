/*
 * Contract shared by the certification manager and its flows: init comes first and sets up the
 * step bar and first page, then nextPage advances one step at a time.
 */
package com.ch999.certification.view.certification.mananger

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

interface ICertification {
    /**
     * 流程初始化
     */
    fun init(setpsRv: RecyclerView,layoutId: Int, supportFragmentManager: FragmentManager)

    /**
     * 到下一步
     */
    fun nextPage(supportFragmentManager: FragmentManager)

    /**
     * 获取当前页面的fragment
     */
    fun getCurrentFragment(): Fragment?

    /**
     * 当前操作的认证步骤数
     */
    val pageSize: Int
}
