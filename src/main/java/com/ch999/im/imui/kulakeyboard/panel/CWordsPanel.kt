/*
 * Shows IMCommonWordsBean entries in a list, optionally with a two-tab bar whose second tab
 * switches the list to a separate set. setCommonWords builds the tabs and the list adapter and
 * routes item clicks to the caller's ItemClickListener. setJiujiKuaWords stores the second set,
 * which is read only when that tab is chosen, so it may be supplied before or after
 * setCommonWords. Sizing and hiding follow the same visibility-change and posted-runnable pattern
 * as the other panels.
 */
package com.ch999.im.imui.kulakeyboard.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.adapter.CommonWordsAdapter
import com.ch999.im.imui.kulakeyboard.data.IMCommonWordsBean
import com.ch999.im.imui.kulakeyboard.data.IMCustomTabBean
import com.ch999.im.imui.utils.IMUIUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.belletor.kulakeyboard.library.IPanel
import com.belletor.kulakeyboard.library.util.DensityUtil
import com.ch999.im.imui.databinding.ImViewFuncCommonWordsBinding

class CWordsPanel : FrameLayout, IPanel {
    /**
     * Stays null until setCommonWords gets a non-empty list. Callers can read it, but only this
     * class assigns it.
     */
    var wordsAdapter: CommonWordsAdapter? = null
        private set
    private var jiujiKuaWords: List<IMCommonWordsBean>? = null
    /**
     * Both getters rebind the first child on every access, so they assume child 0 is the root of
     * the inflated common-words layout.
     */
    private val tl_common_words get() = ImViewFuncCommonWordsBinding.bind(getChildAt(0)).tlCommonWords
    private val rv_commonWords get() = ImViewFuncCommonWordsBinding.bind(getChildAt(0)).rvCommonWords

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.im_view_func_common_words, this, true)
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


    fun setCommonWords(
        commonWords: List<IMCommonWordsBean>, kuaStr: String?,
        itemClickListener: ItemClickListener
    ) {
        // A null or empty second-tab label hides the tab bar entirely, leaving only the first
        // list.
        if (kuaStr == null || kuaStr.isEmpty()) {
            tl_common_words!!.visibility = GONE
        } else {
            tl_common_words!!.visibility = VISIBLE

            val mTabEntities = ArrayList<CustomTabEntity>()
            // Tab 0 always shows commonWords and tab 1 the kuaStr set, which matches the positions
            // tested in onTabSelect.
            mTabEntities.add(IMCustomTabBean("常用语"))
            mTabEntities.add(IMCustomTabBean(kuaStr))
            tl_common_words!!.setTabData(mTabEntities)
            tl_common_words!!.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // no words for the second tab: fall back to the first one
                    if (position == 1 && (jiujiKuaWords == null || jiujiKuaWords!!.isEmpty())) {
                        Toast.makeText(context, kuaStr + "数据为空", Toast.LENGTH_SHORT).show()
                        tl_common_words!!.currentTab = 0
                        return
                    }
                    if (wordsAdapter != null) {
                        // Switching tabs reuses the one adapter and swaps its list. If commonWords
                        // was empty, no adapter exists and selecting a tab changes nothing.
                        wordsAdapter!!.setList(if (position == 0) commonWords else jiujiKuaWords)
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        // With an empty list, the list's visibility is left as it was and no adapter or click
        // handler is installed.
        if (!commonWords.isEmpty()) {
            rv_commonWords!!.visibility = VISIBLE
            wordsAdapter = CommonWordsAdapter(commonWords)
            rv_commonWords!!.adapter = wordsAdapter
            // The clicked bean is read from the adapter's current data, so after a switch to the
            // second tab, clicks report second-tab entries.
            wordsAdapter!!.setOnItemClickListener { _, _, position ->
                itemClickListener.itemClick(
                    wordsAdapter!!.data[position]
                )
            }
        }
    }

    private fun init() {

    }

    fun setJiujiKuaWords(jiujiKuaWords: List<IMCommonWordsBean>) {
        this.jiujiKuaWords = jiujiKuaWords
    }

    override fun reset() {
        postDelayed(mWordsPanelInvisibleRunnable, 0)
    }

    override fun getPanelHeight(): Int {
        return IMUIUtils.getKeyboardHeight(context) - DensityUtil.dp2px(context, 56f)
    }

    private val mWordsPanelInvisibleRunnable = Runnable { this@CWordsPanel.visibility = GONE }

    interface ItemClickListener {
        fun itemClick(bean: IMCommonWordsBean)
    }
}
