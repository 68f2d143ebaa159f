/*
 * Describes an item's place in a sequence (first, middle, last or single) and picks a value for
 * that place, falling back to a default. Without overrides, every flag is false except isMiddle.
 */
package com.ch999.lib.view.drawable

interface StateListState {
    fun isMiddle() = !isFirst() && !isLast()
    fun isFirst(): Boolean = false
    fun isLast(): Boolean = false
    fun isSingle() = isFirst() && isLast()

    fun <T> selectByState(
        singleValue: T? = null,
        firstValue: T? = null,
        middleValue: T? = null,
        lastValue: T? = null,
        defaultValue: T?,
    ): T? {
        return Companion.selectByState(
            isFirst(),
            isLast(),
            isSingle(),
            isMiddle(),
            singleValue,
            firstValue,
            middleValue,
            lastValue,
            defaultValue
        )
    }

    companion object {
        fun <T> selectByState(
            isFirst: Boolean,
            isLast: Boolean,
            isSingle: Boolean = isFirst && isLast,
            isMiddle: Boolean = !isFirst && !isLast,
            singleValue: T? = null,
            firstValue: T? = null,
            middleValue: T? = null,
            lastValue: T? = null,
            defaultValue: T?,
        ): T? {
            // The checks run in this order and skip null values. A single item (both first and
            // last) with no singleValue gets firstValue, and gets lastValue only if firstValue is
            // also null. Any unmatched case returns defaultValue.
            return when {
                singleValue != null && isSingle -> singleValue
                firstValue != null && isFirst -> firstValue
                middleValue != null && isMiddle -> middleValue
                lastValue != null && isLast -> lastValue
                else -> defaultValue
            }
        }
    }
}
