/*
 * Open alias of MediumBoldButton; without @JvmOverloads, Java sees only the two-argument
 * constructor.
 */
package com.ch999.lib.view.textview

import android.content.Context
import android.util.AttributeSet

open class JiujiMediumBoldButton constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MediumBoldButton(context, attrs)
