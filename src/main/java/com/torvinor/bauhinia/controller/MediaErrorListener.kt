/*
 * Returns false for every MediaPlayer error, leaving it unhandled, so completion callbacks follow.
 */
package com.torvinor.bauhinia.controller

import android.media.MediaPlayer

internal object MediaErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }
}
