package com.belletor.kulakeyboard.library

/**
 * Desc:内置面板
 */
enum class PanelType {
    //输入法面板
    INPUT_MOTHOD,
    //录音面板
    VOICE,
    //表情面板
    EXPRESSION,
    //更多面板
    MORE,
    //没有面板
    NONE,
    //常用语面板
    COMMON_WORD,
    // 空面板
    BLANK,
}
