/* Stand-in for FastAndroid (com.monkeylu.fastandroid). */
package com.monkeylu.fastandroid

import android.content.Context

/** Holds the application context for the library's helpers. */
object FastAndroid {
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
