package com.ch999.lib.common.extension

//<editor-fold default-state="collapsed" desc="String Int 转换">
inline fun String?.toIntOrZero(): Int = toIntOrDefault()

/**
 * Input that does not parse falls back to default rather than throwing. Example: "12a" gives 0,
 * and "3000000000" overflows Int and also gives 0.
 */
fun String?.toIntOrDefault(default: Int = 0): Int = if (this == null) default else toIntOrNull() ?: default
//</editor-fold>


//<editor-fold default-state="collapsed" desc="String Long 转换">
inline fun String?.toLongOrZero(): Long = toLongOrDefault()

/**
 * Decimal text such as "1.5" does not parse as Long and gives default.
 */
fun String?.toLongOrDefault(default: Long = 0): Long = if (this == null) default else toLongOrNull() ?: default
//</editor-fold>

//<editor-fold default-state="collapsed" desc="String Float 转换">
inline fun String?.toFloatOrZero(): Float = toFloatOrDefault()

/**
 * Parses with the rules of toFloatOrNull, so "NaN" yields NaN rather than default.
 */
fun String?.toFloatOrDefault(default: Float = 0F): Float = if (this == null) default else toFloatOrNull() ?: default
//</editor-fold>

//<editor-fold default-state="collapsed" desc="String Double 转换">
inline fun String?.toDoubleOrZero(): Double = toDoubleOrDefault()

/**
 * Only a null receiver or unparsable text gives default.
 */
fun String?.toDoubleOrDefault(default: Double = 0.0): Double = if (this == null) default else toDoubleOrNull() ?: default
//</editor-fold>
