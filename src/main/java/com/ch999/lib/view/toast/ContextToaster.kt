/*
 * Contract for showing toast text with a given, possibly null Context.
 */
package com.ch999.lib.view.toast

import android.content.Context

interface ContextToaster {
    fun showToast(context: Context?, text: CharSequence?)
}
