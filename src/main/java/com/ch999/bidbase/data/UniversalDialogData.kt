/*
 * A dialog choice entry overriding MultipleChoiceEntity's fields; select and all start false.
 */
package com.ch999.bidbase.data

data class UniversalDialogData(
    override val name: String,
    override val value: Any,
    override var select: Boolean = false,
    override var all: Boolean = false
) : MultipleChoiceEntity()
