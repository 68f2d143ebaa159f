/*
 * Keeps the checked flag in the view; setChecked refreshes drawables only when the value changes,
 * and onCreateDrawableState then adds state_checked so selector resources pick it up.
 */
package com.torvinor.bauhinia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can be checked (evaluation tags, solved / not solved); the checked state is
 * part of its drawable state, so state-list backgrounds and colours follow it.
 */
class IMCheckableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), Checkable {
    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so toggling also refreshes the drawable
        // state.
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
