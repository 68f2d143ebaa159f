/*
 * Callbacks, one for each shown panel: voice, more, expression, input method, blank or words.
 */
package com.belletor.kulakeyboard.library

/* 输入面板状态变化监听*/
interface OnInputPanelStateChangedListener {

    fun onShowVoicePanel()

    fun onShowMorePanel()

    fun onShowExpressionPanel()

    fun onShowInputMethodPanel()

    fun onShowBlankPanel()

    fun onShowWordsPanel()
}
