/* Stand-in for FastAndroid's dialog extensions (com.monkeylu.fastandroid). */
package com.monkeylu.fastandroid

import android.app.Dialog
import com.monkeylu.fastandroid.safe.SafeDialogHandler

/** Shows the dialog unless it is null or its activity is going away. */
fun Dialog?.safeShow() {
    this?.let { SafeDialogHandler.safeShowDailog(it) }
}

/** Dismisses the dialog if it is showing and its activity is still there. */
fun Dialog?.safeDismiss() {
    this?.let { SafeDialogHandler.safeDismissDialog(it) }
}
