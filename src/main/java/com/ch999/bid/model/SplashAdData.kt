/*
 * Splash ad data with optional image, video and link, and a countDown that defaults to 0.
 */
package com.ch999.bid.model

data class SplashAdData(
    val img:String ? =null,
    val video:String? =null,
    val link:String ?= null,
    val countDown:Int=0
)
