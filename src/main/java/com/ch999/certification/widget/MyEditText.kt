/*
 * An EditText that tells an optional UpdateListener when a context menu cut, copy or paste has
 * been handled. setOnUpdateListener installs the listener, and every other menu item passes
 * through without notice.
 */
package com.ch999.certification.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class MyEditText : AppCompatEditText {
    private var listener: UpdateListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setOnUpdateListener(listener: UpdateListener) {
        this.listener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default action runs first, so the listener sees the text or clipboard already
        // changed, and its result is returned unchanged.
        val isConsume = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> {
                if (listener != null) {
                    listener!!.onCut()
                }
            }

            android.R.id.copy -> {
                if (listener != null) {
                    listener!!.onCopy()
                }
            }

            android.R.id.paste -> {
                if (listener != null) {
                    listener!!.onPaste()
                }
            }
        }
        return isConsume
    }

    interface UpdateListener {
        fun onCopy()

        fun onCut()

        fun onPaste()
    }
}
