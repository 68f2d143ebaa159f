/*
 * Answers whether external storage is mounted for reading and writing; a read-only mount gives a
 * state other than MEDIA_MOUNTED and so counts as absent.
 */
package com.ch999.im.imui.utils

import android.os.Environment

/**
 * File checks of the chat UI: voice messages are downloaded to external storage before playing.
 */
object FileHelper {
    @JvmStatic
    fun isSdCardExist(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
