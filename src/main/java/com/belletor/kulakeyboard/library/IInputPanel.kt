package com.belletor.kulakeyboard.library

/**
 * Desc: 输入面板接口
 */
interface IInputPanel : IPanel {

    /**
     * 监听面板状态变化标志
     */
    fun setOnInputStateChangedListener(listener: OnInputPanelStateChangedListener?)

    /**
     * 监听面板高度变化的标志
     */
    fun setOnLayoutAnimatorHandleListener(listener: ((PanelType, PanelType, Float, Float, Float, Float) -> Unit)?)

    /**
     * 当键盘打开时调用
     */
    fun onSoftKeyboardOpened()

    /**
     * 当键盘关闭时调用
     */
    fun onSoftKeyboardClosed()
}
