/*
 * Plain value holder for an appId and token pair.
 */
package com.ch999.upload.library

data class UploadTokenBean(
        val appId: Int,
        val token: String
)
