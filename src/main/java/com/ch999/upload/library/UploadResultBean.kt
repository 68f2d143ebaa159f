/*
 * Holds the message string delivered to UploadByQrCodeCallback on success.
 */
package com.ch999.upload.library

data class UploadResultBean(val message: String)
