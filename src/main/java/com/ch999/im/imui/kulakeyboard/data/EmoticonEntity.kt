package com.ch999.im.imui.kulakeyboard.data

/**
 * An emoticon given by an image and the text it puts into the message.
 */
class EmoticonEntity(val iconUri: String?, val content: String?)
