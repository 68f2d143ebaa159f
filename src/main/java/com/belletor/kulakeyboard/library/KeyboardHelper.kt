/*
 * Ties an input area to the soft keyboard and to the panels that take its place. The caller binds
 * the root layout, input panel, list and panels through chained calls. The root-layout listener
 * turns global layouts into keyboard open and close events. The input panel's state callbacks all
 * go to showPanel, which leaves only the requested panel visible among those bound and reports the
 * panel type. Panel heights are cached in companion fields, so every instance in the process
 * shares them. Bound fields are read when events arrive, so binding order matters only for heights
 * read at bind time.
 */
package com.belletor.kulakeyboard.library

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Desc: joins the input panel, the panels that take the soft keyboard's place (expression, more,
 * blank) and the message list. It shows the panel the input panel switches to, moves the input
 * panel, the panels and the scroll body by the distances the input panel works out, and watches
 * the root layout for the soft keyboard opening and closing.
 */
class KeyboardHelper {

    /**
     * These fields belong to the process, not the instance: every KeyboardHelper writes the same
     * ones, so the getters return whatever the latest bind or setKeyboardHeight call stored, and 0
     * before any call.
     */
    companion object {
        private var inputPanelHeight = 0
        private var expressionPanelHeight = 0
        private var morePanelHeight = 0
        private var wordsPanelHeight = 0
        private var blankPanelHeight = 0
        private var rvScrollHeight = 0

        @JvmStatic
        fun getInputPanelHeight() = inputPanelHeight

        @JvmStatic
        fun getExpressionPanelHeight() = expressionPanelHeight

        @JvmStatic
        fun getMorePanelHeight() = morePanelHeight

        @JvmStatic
        fun getWordsPanelHeight() = wordsPanelHeight

        @JvmStatic
        fun getBlankPanelHeight() = blankPanelHeight

        @JvmStatic
        fun getRvScrollHeight() = rvScrollHeight
    }

    interface OnKeyboardStateListener {
        fun onKeyboardOpened(keyboardHeight: Int)

        fun onKeyboardClosed()

        fun onPanelOpened(panelType: PanelType)

        fun onPanelClosed()
    }

    private var context: Context? = null
    private var rootLayout: ViewGroup? = null
    private var recyclerView: RecyclerView? = null
    private var inputPanel: IInputPanel? = null
    private var expressionPanel: IPanel? = null
    private var morePanel: IPanel? = null
    private var blankPanel: IPanel? = null
    private var keyboardStateListener: OnKeyboardStateListener? = null
    /**
     * Last keyboard state the layout listener saw; it starts false, so a keyboard already open at
     * bind time is reported on the next global layout.
     */
    private var keyboardOpened = false

    fun init(context: Context): KeyboardHelper {
        this.context = context
        return this
    }

    fun bindRootLayout(rootLayout: ViewGroup): KeyboardHelper {
        this.rootLayout = rootLayout
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            rootLayout.getWindowVisibleDisplayFrame(visible)
            // Root height minus the visible frame's bottom is the part hidden below. For example,
            // a 2000 px root with a visible bottom of 1200 gives 800, which is more than 2000 / 4
            // = 500, so the keyboard counts as opened; a 100 px navigation bar stays under the
            // threshold.
            val covered = rootLayout.rootView.height - visible.bottom
            val opened = covered > rootLayout.rootView.height / 4
            // Global layouts fire often, so only a change of state notifies anyone; the input
            // panel hears it before the listener does.
            if (opened != keyboardOpened) {
                keyboardOpened = opened
                if (opened) {
                    inputPanel?.onSoftKeyboardOpened()
                    keyboardStateListener?.onKeyboardOpened(covered)
                } else {
                    inputPanel?.onSoftKeyboardClosed()
                    keyboardStateListener?.onKeyboardClosed()
                }
            }
        }
        return this
    }

    /**
     * Only the layout-animator callback reads this, at the moment it fires, so the list may be
     * bound before or after the input panel.
     */
    fun bindRecyclerView(recyclerView: RecyclerView): KeyboardHelper {
        this.recyclerView = recyclerView
        return this
    }

    fun bindInputPanel(inputPanel: IInputPanel): KeyboardHelper {
        this.inputPanel = inputPanel
        // Voice, input method and common words pass null, which hides every bound panel; the
        // listener is told the panel type in every case.
        inputPanel.setOnInputStateChangedListener(object : OnInputPanelStateChangedListener {
            override fun onShowVoicePanel() = showPanel(null, PanelType.VOICE)

            override fun onShowMorePanel() = showPanel(morePanel, PanelType.MORE)

            override fun onShowExpressionPanel() = showPanel(expressionPanel, PanelType.EXPRESSION)

            override fun onShowInputMethodPanel() = showPanel(null, PanelType.INPUT_MOTHOD)

            override fun onShowBlankPanel() = showPanel(blankPanel, PanelType.BLANK)

            override fun onShowWordsPanel() = showPanel(null, PanelType.COMMON_WORD)
        })
        // The panels sit under the input panel in the layout, so showing one moves the rest up by
        // itself; when the list has less room below its newest row than the panel takes, the list
        // goes back to that row so it stays in sight.
        inputPanel.setOnLayoutAnimatorHandleListener { panelType, _, _, _, _, scrollDistance ->
            if (scrollDistance < 0) recyclerView?.scrollToPosition(0)
            if (panelType == PanelType.NONE) keyboardStateListener?.onPanelClosed()
        }
        return this
    }

    fun bindExpressionPanel(expressionPanel: IPanel): KeyboardHelper {
        this.expressionPanel = expressionPanel
        // The height is read once here and read again by setKeyboardHeight, so it can be refreshed
        // after the panel is sized.
        expressionPanelHeight = expressionPanel.getPanelHeight()
        return this
    }

    fun bindMorePanel(morePanel: IPanel): KeyboardHelper {
        this.morePanel = morePanel
        morePanelHeight = morePanel.getPanelHeight()
        return this
    }

    fun bindBlankPanel(blankPanel: IPanel): KeyboardHelper {
        this.blankPanel = blankPanel
        blankPanelHeight = blankPanel.getPanelHeight()
        return this
    }

    /**
     * The scroll body (the list's parent) needs nothing kept: it sits in one column with the input
     * panel and the panels, so the layout shrinks it when a panel shows and grows it when one hides.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bindNeedScrollView(needScrollView: ViewGroup): KeyboardHelper = this

    /** The soft keyboard's height: the input panel takes it, and each panel is measured again. */
    fun setKeyboardHeight(keyboardHeight: Int): KeyboardHelper {
        // The keyboard height is stored as inputPanelHeight, which getInputPanelHeight then
        // reports.
        inputPanelHeight = keyboardHeight
        expressionPanel?.let { expressionPanelHeight = it.getPanelHeight() }
        morePanel?.let { morePanelHeight = it.getPanelHeight() }
        blankPanel?.let { blankPanelHeight = it.getPanelHeight() }
        return this
    }

    fun setOnKeyboardStateListener(listener: OnKeyboardStateListener): KeyboardHelper {
        keyboardStateListener = listener
        return this
    }

    /** How much of the list's height is free below its last row, which a panel may take before the list scrolls. */
    fun setScrollBodyLayout(scrollBody: Boolean, scrollHeight: Int) {
        // With scrollBody false the stored height is 0, whatever scrollHeight says.
        rvScrollHeight = if (scrollBody) scrollHeight else 0
    }

    /** Closes the keyboard and every panel. */
    fun reset() {
        inputPanel?.reset()
        expressionPanel?.reset()
        morePanel?.reset()
        blankPanel?.reset()
    }

    private fun showPanel(panel: IPanel?, panelType: PanelType) {
        // Panels are compared by identity, so the requested panel is the only one left alone; for
        // example, showPanel(morePanel, MORE) hides the expression and blank panels and then shows
        // the more panel.
        for (other in listOf(expressionPanel, morePanel, blankPanel)) {
            // Throws ClassCastException if a bound IPanel is not a View.
            if (other != null && other !== panel) (other as View).visibility = View.GONE
        }
        if (panel != null) (panel as View).visibility = View.VISIBLE
        keyboardStateListener?.onPanelOpened(panelType)
    }

}
