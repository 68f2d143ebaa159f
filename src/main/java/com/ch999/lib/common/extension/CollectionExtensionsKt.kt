/*
 * Null-tolerant emptiness checks, so a null collection or map returns false.
 */
@file:JvmName("CollectionExtensionsKt")

package com.ch999.lib.common.extension

fun <E> Collection<E>?.isNotEmpty(): Boolean {
    return this != null && !this.isEmpty()
}

fun <K, V> Map<K, V>?.isNotEmpty(): Boolean {
    return this != null && !this.isEmpty()
}
