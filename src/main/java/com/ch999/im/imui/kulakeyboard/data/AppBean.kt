package com.ch999.im.imui.kulakeyboard.data

/**
 * One entry of the "more" panel (photo, camera, video, feedback): its icon and its name.
 */
class AppBean(val icon: Int, val funcName: String)
