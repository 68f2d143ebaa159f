/*
 * Null-safe emptiness test; a string of spaces counts as non-empty.
 */
package com.torvinor.bauhinia.tools

object IMStringUtil {

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.length == 0
    }

}
