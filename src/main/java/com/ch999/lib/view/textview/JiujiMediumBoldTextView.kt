/*
 * Open alias of MediumBoldTextView; without @JvmOverloads, Java sees only the two-argument
 * constructor.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet

open class JiujiMediumBoldTextView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MediumBoldTextView(context, attrs)
