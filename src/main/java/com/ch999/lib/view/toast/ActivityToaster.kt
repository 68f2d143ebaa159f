/*
 * Contract for showing toast text for a given, possibly null Activity.
 */
package com.ch999.lib.view.toast

import android.app.Activity

interface ActivityToaster {
    fun showToast(activity: Activity?, text: CharSequence?)
}
