package com.torvinor.bauhinia.tools

/**
 * Sizes of the pictures shown in the chat.
 */
object IMImageUtil {
    /** The width and height, in pixels, that a picture is shown at. */
    class ImageSize(val width: Int, val height: Int)
}
