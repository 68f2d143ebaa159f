/*
 * Declares TypeAlias as another name for java.lang.reflect.Type.
 */
@file:JvmName("TypeAliasKt")

package com.ch999.lib.jiujihttp.type

import java.lang.reflect.Type

typealias TypeAlias = Type
