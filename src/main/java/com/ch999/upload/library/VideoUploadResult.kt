/*
 * Result of a video upload: download path, fid, frame path and a list of PlayPath
 * resolution-and-URL pairs.
 */
package com.ch999.upload.library

data class VideoUploadResult(
        val downloadPath: String,
        val fid: String,
        val framePath: String,
        val playPath: List<PlayPath>
) {
    data class PlayPath(
            val resolution: String,
            val url: String
    )
}
