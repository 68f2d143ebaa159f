/*
 * Describes one question kind that can be selected, with nullable id, type, name and sort values.
 */
package com.ch999.bidlib.base.bean

/**
 * isSelect defaults to false, so constructors may leave it out.
 */
data class QuestionKindBean(
    @set:JvmName("setId")
    var id :Int?,
    var type :Int?,
    var name :String?,
    var sort :Int?,
    @set:JvmName("setSelect")
    var isSelect :Boolean = false,
)
