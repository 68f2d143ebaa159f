/*
 * A grid panel of app entries. setAdapter wraps the given AppBean list and click listener in an
 * IMAppsAdapter and attaches it to the grid from the inflated view_apps layout. Its size is
 * refreshed on each visibility change to full width and the keyboard height less 56dp, and reset
 * hides it through a posted runnable.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.adapter.IMAppsAdapter
import com.ch999.im.imui.kulakeyboard.data.AppBean
import com.ch999.im.imui.utils.IMUIUtils
import com.belletor.kulakeyboard.library.IPanel
import com.belletor.kulakeyboard.library.util.DensityUtil
import com.ch999.im.imui.databinding.ViewAppsBinding

class CMorePanel : FrameLayout, IPanel {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is attached to this view, so the binding in setAdapter can find the grid
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.view_apps, this, true)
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
    }

    private fun init() {}

    fun setAdapter(activity: Activity,mAppBeanList: ArrayList<AppBean>,clickListener: IMAppsAdapter.AppsClickListener){
        val adapter = IMAppsAdapter(activity, mAppBeanList, clickListener)
        // The binding is made against this view on every call, and each call replaces the grid's
        // adapter with a new one built from the given list.
        ViewAppsBinding.bind(this).gvApps.setAdapter(adapter)
    }

    override fun reset() {
        // Posting with zero delay runs the hide on a later main-thread message rather than inside
        // reset itself.
        postDelayed(mMorePanelInvisibleRunnable, 0)
    }

    override fun getPanelHeight(): Int {
        return IMUIUtils.getKeyboardHeight(context) - DensityUtil.dp2px(context, 56f)
    }


    private val mMorePanelInvisibleRunnable = Runnable { this@CMorePanel.visibility = GONE }
}
