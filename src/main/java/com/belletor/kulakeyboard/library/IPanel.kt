/*
 * Implementations must be Views, since KeyboardHelper casts each panel to View to show or hide it.
 */
package com.belletor.kulakeyboard.library

/**
 * A panel the keyboard helper shows in place of (or beside) the soft keyboard: it can be reset
 * (hidden) and says how tall it wants to be.
 */
interface IPanel {
    fun reset()

    fun getPanelHeight(): Int
}
