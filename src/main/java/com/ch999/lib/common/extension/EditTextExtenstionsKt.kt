/*
 * Reads and writes a length limit through LengthFilterCompat; setting it replaces every existing
 * input filter, and reading gives 0 when no such filter is present.
 */
@file:JvmName("EditTextExtenstionsKt")

package com.ch999.lib.common.extension

import android.text.InputFilter
import android.widget.EditText

var EditText.maxLength: Int
    get() {
        filters?.forEach { filter ->
            if (filter is LengthFilterCompat) {
                return filter.maxLength
            }
        }
        return 0
    }
    set(value) {
        filters = arrayOf<InputFilter>(LengthFilterCompat(value))
    }
