package com.ch999.lib.common.extension

import android.text.InputFilter

/**
 * 可读取最大输入长度[maxLength]的[InputFilter.LengthFilter]
 */
@Suppress("unused")
internal class LengthFilterCompat(
    val maxLength: Int
) : InputFilter.LengthFilter(maxLength)
