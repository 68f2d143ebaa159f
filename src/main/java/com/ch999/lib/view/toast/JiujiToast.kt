/*
 * Global toast entry point whose toaster can be swapped; it defaults to CustomViewToaster.
 */
package com.ch999.lib.view.toast

object JiujiToast {

    var toaster: Toaster = CustomViewToaster()

    @JvmStatic
    fun showToast(text: CharSequence?) {
        toaster.showToast(text)
    }
}
