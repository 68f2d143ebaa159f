package com.ch999.lib.common.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Every commonStringExtra accessor on Intent, Bundle, Activity and Fragment shares this one key,
 * so the value written through one can be read through another.
 */
const val INTENT_EXTRA_PARAM = "param"


/**
 * Get the extra param from activity's intent with [INTENT_EXTRA_PARAM].
 *
 * @return Return the param string from activity's intent.
 */
var Activity.commonStringExtra: String
    /**
     * Get the extra param the intent with [INTENT_EXTRA_PARAM].
     *
     * @return Return the param string.
     */
    get() = intent?.commonStringExtra.orEmpty()
    /**
     * Add the extra param to activity's intent with [INTENT_EXTRA_PARAM].
     *
     * @param value The commonStringExtra [String] param.
     */
    set(value) {
        // With no intent on the activity the value is dropped and the getter keeps returning "".
        intent?.commonStringExtra = value
    }

/**
 * Add the extra param to fragment's arguments with [INTENT_EXTRA_PARAM].
 *
 * @return Return the param [Fragment].
 */
fun Fragment.putCommonStringExtra(value: String?): Fragment {
    // Reuses existing arguments so other keys are kept; only when none exist is a new Bundle
    // created and attached.
    val bundle = arguments ?: Bundle().also { arguments = it }
    bundle.putCommonStringExtra(value)
    return this
}

/**
 * The string param of fragment's arguments with [INTENT_EXTRA_PARAM].
 */
var Fragment.commonStringExtra: String
    /**
     * Get the string param from fragment's arguments with [INTENT_EXTRA_PARAM].
     *
     * @return Return the param [String].
     */
    get() = arguments?.commonStringExtra.orEmpty()
    /**
     * Add the extra param to fragment's arguments with [INTENT_EXTRA_PARAM].
     *
     * @param value The commonStringExtra [String] param.
     */
    set(value) {
        // Writing "" stores an empty string, which the getter cannot tell apart from a missing
        // value.
        putCommonStringExtra(value)
    }

/**
 * Add the extra param to intent with [INTENT_EXTRA_PARAM].
 *
 * @return Return the param [Intent].
 */
fun Intent.putCommonStringExtra(value: String?): Intent {
    // A null value is stored as an explicit null under the key; the getter then reads it back as
    // "".
    putExtra(INTENT_EXTRA_PARAM, value)
    return this
}

/**
 * The string param of intent with [INTENT_EXTRA_PARAM].
 */
var Intent.commonStringExtra: String
    /**
     * Get the string param from Intent with [INTENT_EXTRA_PARAM].
     *
     * @return Return the param [String].
     */
    get() = getStringExtra(INTENT_EXTRA_PARAM).orEmpty()
    /**
     * Add the extra param to intent with [INTENT_EXTRA_PARAM].
     *
     * @param value The commonStringExtra [String] param.
     */
    set(value) {
        putCommonStringExtra(value)
    }

/**
 * Add the extra param to bundle with [INTENT_EXTRA_PARAM].
 *
 * @return Return the param [Bundle].
 */
fun Bundle.putCommonStringExtra(value: String?): Bundle {
    // Overwrites any earlier value under the same key.
    putString(INTENT_EXTRA_PARAM, value)
    return this
}

/**
 * The string param of bundle with [INTENT_EXTRA_PARAM].
 */
var Bundle.commonStringExtra: String
    /**
     * Get the string param from bundle with [INTENT_EXTRA_PARAM].
     *
     * @return Return the param [String].
     */
    get() = getString(INTENT_EXTRA_PARAM).orEmpty()
    /**
     * Add the extra param to bundle with [INTENT_EXTRA_PARAM].
     *
     * @param value The commonStringExtra [String] param.
     */
    set(value) {
        putCommonStringExtra(value)
    }
