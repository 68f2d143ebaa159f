package com.ch999.im.imui.kulakeyboard.data

/**
 * One common phrase of the words panel; tapping it sends its content.
 */
class IMCommonWordsBean {
    var content: String? = null
}
