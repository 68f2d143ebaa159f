/*
 * Moves focus to or from an edit text and asks the input method service to show or hide the soft
 * keyboard.
 */
package com.belletor.kulakeyboard.library.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Desc: focus and soft keyboard of an edit text
 */
object UIUtil {

    fun requestFocus(editText: EditText) {
        // Both flags are set so that requestFocus also succeeds in touch mode.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    fun loseFocus(editText: EditText) {
        editText.clearFocus()
    }

    fun showSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the view, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
