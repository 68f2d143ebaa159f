package com.ch999.im.imui.kulakeyboard.data

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A text-only tab of the words panel (no icons).
 */
class IMCustomTabBean(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
