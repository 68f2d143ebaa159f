/*
 * Reads a whole asset file as UTF-8 text and closes both the reader and the stream; an IOException
 * from opening or reading reaches the caller.
 */
@file:JvmName("IOExtensionsKt")

package com.ch999.lib.common.extension

import android.content.Context
import java.io.IOException
import kotlin.io.readText
import kotlin.io.use

@Throws(IOException::class)
fun Context.readAssets(fileName: String): String {
    return assets.open(fileName).use { inputStream ->
        inputStream.bufferedReader().use { bufferReader ->
            bufferReader.readText()
        }
    }
}
