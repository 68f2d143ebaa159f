/*
 * Extends EmojiBean with a used flag; convert copies the icon and emoji from an existing bean.
 */
package com.ch999.im.imui.kulakeyboard.data

import com.sj.emoji.EmojiBean

data class MyEmojiBean(
    val icon: Int,
    val emoji: String?,
    val used: Boolean
) : EmojiBean(icon,emoji) {

    companion object {
        fun convert(emoji: EmojiBean, used: Boolean): MyEmojiBean {
            return MyEmojiBean(emoji.icon, emoji.emoji, used)
        }
    }
}
