/*
 * Contract for showing toast text with no caller-supplied context.
 */
package com.ch999.lib.view.toast

interface Toaster {
    fun showToast(text: CharSequence?)
}
