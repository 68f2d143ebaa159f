/*
 * Null-tolerant show and dismiss helpers for dialogs that swallow any exception thrown by the
 * call.
 */
@file:JvmName("DialogExtensionsKt")

package com.ch999.lib.common.extension

import android.app.Dialog
import android.content.DialogInterface

fun Dialog?.showSafely() {
    if (this == null) {
        return
    }
    try {
        val activity = context.getActivity()
        // Shows only when the dialog's context unwraps to an Activity that is not finishing, so a
        // dialog on a non-Activity context is never shown.
        if (activity != null && !activity.isFinishing) {
            show()
        }
    } catch (throwable: Throwable) {
    }
}

fun Dialog?.dismissSafely() {
    if (this == null) {
        return
    }
    if (isShowing) {
        try {
            dismiss()
        } catch (throwable: Throwable) {
        }
    }
}

fun DialogInterface?.dismissSafely() {
    if (this == null) {
        return
    }
    try {
       dismiss()
    } catch (throwable: Throwable) {
    }
}
