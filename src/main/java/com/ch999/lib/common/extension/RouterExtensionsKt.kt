/*
 * Lets any nullable Context call RouterExtensions.routeTo with itself.
 */
@file:JvmName("RouterExtensionsKt")

package com.ch999.lib.common.extension

import android.content.Context

fun Context?.routeTo(path: String?) = RouterExtensions.routeTo(this, path)
