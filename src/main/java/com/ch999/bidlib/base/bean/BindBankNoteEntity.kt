/*
 * Holds a nullable mutable list of strings, so entries can change in place.
 */
package com.ch999.bidlib.base.bean

data class BindBankNoteEntity(
        var noteList: MutableList<String>?,
)
