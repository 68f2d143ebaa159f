/*
 * Hosts the emoticon picker: a paged emoticon view and a toolbar with one button per page set,
 * kept in step both ways. Passing a PageSetAdapter to setAdapter fills both the toolbar and the
 * pager. When the pager enters another set, that set's button is highlighted, and tapping a button
 * moves the pager to its set. Like the other panels, it resizes on every visibility change and
 * hides itself on reset. When it becomes hidden, it also calls setData(true) on the emoticons
 * adapter held by SimpleCommonUtils.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.adapter.PageSetAdapter
import com.ch999.im.imui.kulakeyboard.data.PageEntity
import com.ch999.im.imui.kulakeyboard.data.PageSetEntity
import com.ch999.im.imui.kulakeyboard.utils.SimpleCommonUtils
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsFuncView
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsToolBarView
import com.ch999.im.imui.utils.IMUIUtils
import com.belletor.kulakeyboard.library.IPanel
import com.belletor.kulakeyboard.library.util.DensityUtil
import kotlinx.android.synthetic.main.im_view_func_emoticon.view.*

class CExpressionPanel : LinearLayout, IPanel, EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation must come before init, because init reaches the view_epv and view_etv children
        // that this layout supplies.
        LayoutInflater.from(context).inflate(R.layout.im_view_func_emoticon, this, true)
        init()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val layoutParams = layoutParams
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = getPanelHeight()
            this.layoutParams = layoutParams
        }
        // Only the GONE case touches the shared adapter; INVISIBLE leaves it untouched.
        if (visibility == View.GONE) {
            if (SimpleCommonUtils.emoticonsAdapter != null) {
                SimpleCommonUtils.emoticonsAdapter.setData(true)
            }
        }
    }

    private fun init() {
        orientation = VERTICAL
        initData()
    }

    private fun initData() {
        view_epv.setOnIndicatorListener(this)
        view_etv.setOnToolBarItemClickListener(this)
    }

    fun setAdapter(pageSetAdapter: PageSetAdapter?) {
        // Buttons are added in the adapter's page-set order. A null adapter or list adds none, yet
        // the pager still receives the adapter afterwards.
        if (pageSetAdapter != null) {
            val pageSetEntities = pageSetAdapter.pageSetEntityList
            if (pageSetEntities != null) {
                for (pageSetEntity in pageSetEntities) {
                    view_etv.addToolItemView(pageSetEntity)
                }
            }
        }
        view_epv.setAdapter(pageSetAdapter)
    }


    override fun reset() {
        postDelayed(mExpressionPanelInvisibleRunnable, 0)
    }

    override fun getPanelHeight(): Int {
        // Unlike the other panels, this one is 22dp taller than the keyboard. At density 3, an
        // 800px keyboard gives 800 + 66 = 866px.
        return IMUIUtils.getKeyboardHeight(context) + DensityUtil.dp2px(context, 22f)
    }


    override fun emoticonSetChanged(pageSetEntity: PageSetEntity<out PageEntity<*>>?) {
        // The pager calls this on entering a new page set, and the toolbar button is matched by
        // that set's uuid.
        view_etv.setToolBtnSelect(pageSetEntity!!.getUuid())
    }

    override fun playTo(position: Int, pageSetEntity: PageSetEntity<*>?) {}

    override fun playBy(oldPosition: Int, newPosition: Int, pageSetEntity: PageSetEntity<out PageEntity<*>>?) {}

    override fun onToolBarItemClick(pageSetEntity: PageSetEntity<out PageEntity<*>>?) {
        // This is the reverse direction: a toolbar tap drives the pager.
        view_epv.setCurrentPageSet(pageSetEntity)
    }

    private val mExpressionPanelInvisibleRunnable = Runnable { this@CExpressionPanel.visibility = GONE }
}
