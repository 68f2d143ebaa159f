/*
 * Text view whose text paint is made medium-bold at construction, using a thin fill-and-stroke
 * instead of a bold typeface.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class MediumBoldTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        setMediumBold(true)
    }
}
