/*
 * Optional image URL and numeric image type, sent as request data.
 */
package com.ch999.certification.remote.data.request

data class ImageIdentify(
    var imageUrl:String? = null,
    var imageType:Int? = null,
)
