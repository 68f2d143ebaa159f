/*
 * One video list entry. Type 1 marks the add entry; other types hold a local path, fid and
 * uploading flag.
 */
package com.ch999.bidlib.base.adapter.helper

// 视频列表数据类
internal data class VideoData(
    val localVideoPath: String? = null,
    var fid: String? = null,
    val type: Int = 0,
    var uploading: Boolean = false
) {

    val isAdd: Boolean get() = type == TYPE_ADD

    companion object {

        const val TYPE_ADD = 1

        const val MAX_VIDEO_COUNT = 3
    }

}
