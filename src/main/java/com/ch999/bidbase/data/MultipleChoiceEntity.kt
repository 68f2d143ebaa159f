/*
 * Subclasses supply the data; name and value are read-only, while select and all are mutable.
 */
package com.ch999.bidbase.data

/**
 * 多选列表的一项：name 显示，value 提交；all 标记“全部”项，选中它等于选中其余各项。
 */
abstract class MultipleChoiceEntity {
    abstract val name: String
    abstract val value: Any
    abstract var select: Boolean
    abstract var all: Boolean
}
