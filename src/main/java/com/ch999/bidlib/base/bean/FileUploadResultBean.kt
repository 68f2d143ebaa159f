package com.ch999.bidlib.base.bean

/**
 * 文件上传结果：文件名、访问地址、大小（kb）、相对路径和文件 id。
 */
data class FileUploadResultBean(
    var fileName: String = "",
    var filePath: String = "",
    var size: Int = 0,
    var fileRelativePath: String = "",
    var fid: String = ""
)
