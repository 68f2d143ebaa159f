/*
 * A single static entry point, callable from Java through @JvmStatic, for reading clipboard text.
 */
package com.torvinor.bauhinia.tools

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the system clipboard.
 */
object ClipboardInterface {
    /** The clipboard's text, or null when it holds none. */
    @JvmStatic
    fun getText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
