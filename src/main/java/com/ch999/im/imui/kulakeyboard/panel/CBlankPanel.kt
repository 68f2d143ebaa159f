/*
 * An empty placeholder panel that only reserves space. Each visibility change resizes it to full
 * width and the keyboard height less 56dp, and reset hides it on a later pass of the view's
 * message queue.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ch999.im.imui.utils.IMUIUtils
import com.belletor.kulakeyboard.library.IPanel
import com.belletor.kulakeyboard.library.util.DensityUtil

class CBlankPanel : FrameLayout, IPanel {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val layoutParams = layoutParams
        // Params are null until the view has a parent, so a visibility change before then leaves
        // the size alone. Reassigning them below requests a new layout.
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = getPanelHeight()
            this.layoutParams = layoutParams
        }
    }

    private fun init() {}

    override fun reset() {
        postDelayed(mBlankPanelInvisibleRunnable, 0)
    }

    override fun getPanelHeight(): Int {
        // For example, an 800px keyboard at density 3 gives 800 - 168 = 632px.
        return IMUIUtils.getKeyboardHeight(context) - DensityUtil.dp2px(context, 56f)
    }

    private val mBlankPanelInvisibleRunnable = Runnable { this@CBlankPanel.visibility = GONE }
}
