/* Stand-in for SafeDialogHandler of FastAndroid (com.monkeylu.fastandroid.safe). */
package com.monkeylu.fastandroid.safe

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Shows and dismisses dialogs only while the activity they belong to is alive, so that a late
 * callback cannot crash on a finished or destroyed window.
 */
object SafeDialogHandler {
    private fun activityAlive(dialog: Dialog): Boolean {
        var context: Context? = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val activity = context as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun safeShowDailog(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing || !activityAlive(dialog)) return
        try {
            dialog.show()
        } catch (_: RuntimeException) {
            // the window went away between the check and the show
        }
    }

    fun safeDismissDialog(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing || !activityAlive(dialog)) return
        try {
            dialog.dismiss()
        } catch (_: RuntimeException) {
            // the window went away between the check and the dismiss
        }
    }
}
