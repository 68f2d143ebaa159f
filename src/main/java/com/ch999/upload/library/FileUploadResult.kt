/*
 * Holds the details of one uploaded file (storage ids, name, URL, path, size and photo metadata)
 * in mutable properties that default to empty strings or zero.
 */
package com.ch999.upload.library

import java.io.Serializable

/**
 * Because every parameter has a default, the class can be built with no arguments and filled in
 * later.
 */
class FileUploadResult(
    var eTag: String = "",//阿里存储对象对应的eTag
    var fid: String = "",//id
    var fileName: String = "",//对应上传阿里云的文件名
    var fileUrl: String = "",//上传后的文件地址
    var fileRelativePath: String = "",//上传后的文件相对路径
    var size: Int = 0,//文件大小kb
    var model: String? = "",//模型信息
    var make: String? = "",//生产商
    var latLong: String? = "",//经纬度
    var createTime: String? = ""//文件创建日期
) :
    Serializable {
    // 有上传地址时优先返回上传地址，否则返回本地文件路径
    var filePath: String = ""
        get() = if (fileUrl.isNotEmpty()) fileUrl else field
}
