/*
 * Wraps the JiujiUpload client for single-file, batch and video uploads. Every call builds a fresh
 * client pointed at uploadTokenUrl, so calls share no client state and need no setup order.
 * Overloads that take JiujiUpload callbacks pass them straight through. Overloads that take this
 * module's UploadFileCallBack or UploadFileListCallBack wrap a library callback: they forward
 * failure messages unchanged and copy each FileUploadResult into a FileUploadResultBean. When
 * collection is omitted it defaults to PLJ_COLLECTION.
 */
package com.ch999.bidlib.base.control

import android.content.Context
import android.net.Uri
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidlib.base.bean.FileUploadResultBean
import com.ch999.bidlib.base.callback.UploadFileCallBack
import com.ch999.bidlib.base.callback.UploadFileListCallBack
import com.ch999.upload.library.FileUploadResult
import com.ch999.upload.library.JiujiUpload
import com.ch999.upload.library.VideoUpload
import com.gardevex.cache.MDCache
import java.io.File

/**
 * 文件上传：对[JiujiUpload]进行二次封装
 */
class BidUploadFileControl(context: Context) {
    /**
     * Kept as a property so that every method can build upload clients and read the cache; the
     * constructor parameter alone would not be visible to them.
     */
    private val context: Context = context

    /**
     * 上传所需要的token
     */
    private val token: String by lazy {
        ((MDCache(this.context).getObject("newUserData") as? NewUserInfo)?.token)
                ?: ""
    }

    /**
     * 单文件 媒体文件上传
     * @param collection String
     * @param uri Uri
     * @param callback UploadCallback
     */
    fun uploadFileUri(collection: String? = PLJ_COLLECTION, uri: Uri, callback: JiujiUpload.UploadCallback) {
        // Each call builds a new client, and the token URL is set before create so that the built
        // uploader carries it.
        JiujiUpload.build(context)
                .setRequestTokenUrl(uploadTokenUrl)
                .create()
                .uploadFileUri(collection, uri, callback)
    }

    /**
     * 单文件 媒体文件上传
     * @param collection String
     * @param uri Uri
     * @param callback UploadFileCallBack
     */
    fun uploadFileUri(collection: String, uri: Uri, callback: UploadFileCallBack) {
        // Passing a JiujiUpload.UploadCallback object makes overload resolution choose the
        // pass-through uploadFileUri above, so this method only adapts the callback.
        this.uploadFileUri(collection, uri, object : JiujiUpload.UploadCallback {
            override fun uploadFail(errorMsg: String) {
                callback.uploadFail(errorMsg)
            }

            // Copies the five result fields into the module's bean. They are passed by position,
            // so their order must match the FileUploadResultBean constructor.
            override fun uploadSuccess(uploadResult: FileUploadResult) {
                callback.uploadSuccess(
                        FileUploadResultBean(uploadResult.fileName
                                , uploadResult.filePath
                                , uploadResult.size
                                , uploadResult.fileRelativePath
                                , uploadResult.fid)
                )

            }
        })
    }

    /**
     * uploadFile
     * @param collection String
     * @param file File
     * @param callback UploadCallback
     */
    fun uploadFile(collection: String? = PLJ_COLLECTION, file: File, callback: JiujiUpload.UploadCallback) {
        JiujiUpload.build(context)
                .setRequestTokenUrl(uploadTokenUrl)
                .create()
                .uploadFile(collection, file, callback)
    }


    /**
     * uploadFile
     * @param collection String
     * @param file File
     * @param callback UploadFileCallBack
     */
    fun uploadFile(collection: String? = PLJ_COLLECTION, file: File, callback: UploadFileCallBack) {
        // Unlike the Uri variant, this overload builds its own client instead of delegating to the
        // pass-through uploadFile, but it adapts results and failures the same way.
        JiujiUpload.build(context)
                .setRequestTokenUrl(uploadTokenUrl)
                .create()
                .uploadFile(collection, file, object : JiujiUpload.UploadCallback {
                    override fun uploadFail(errorMsg: String) {
                        callback.uploadFail(errorMsg)
                    }

                    override fun uploadSuccess(uploadResult: FileUploadResult) {
                        callback.uploadSuccess(
                                FileUploadResultBean(uploadResult.fileName
                                        , uploadResult.filePath
                                        , uploadResult.size
                                        , uploadResult.fileRelativePath
                                        , uploadResult.fid)
                        )
                    }
                })

    }


    /**
     * 批量上传
     * @param collection String
     * @param listUri List<Uri>
     * @param callback UploadBatchCallback
     */
    fun uploadFileUris(collection: String? = PLJ_COLLECTION, listUri: List<Uri>, callback: JiujiUpload.UploadBatchCallback) {
        JiujiUpload.build(context)
                .setRequestTokenUrl(uploadTokenUrl)
                .create()
                .uploadFileUris(collection, listUri, callback)
    }

    /**
     * 批量上传
     * @param collection String
     * @param listUri List<Uri>
     * @param callback UploadFileCallBack
     */
    fun uploadFileUris(collection: String? = PLJ_COLLECTION, listUri: List<Uri>, callback: UploadFileListCallBack) {
        // A batch failure reaches the listener as a single message for the whole list of Uris.
        this.uploadFileUris(collection, listUri, object : JiujiUpload.UploadBatchCallback {
            override fun uploadBatchFail(errorMsg: String) {
                callback.uploadFail(errorMsg)
            }

            override fun uploadBatchSuccess(uploadResults: List<FileUploadResult>) {
                callback.uploadSuccess(toFileUploadResultBean(uploadResults))
            }

        })
    }

    /**
     * uploadVideo
     * @param videoPath String
     * @param callback VideoUploadCallBack
     */
    fun uploadVideo(videoPath: String, callback: VideoUpload.VideoUploadCallBack) {
        // Naming only the callback argument leaves every other parameter of uploadVideoMultipart
        // at its default, and no collection is passed for videos.
        JiujiUpload.build(context)
                .setRequestTokenUrl(uploadTokenUrl)
                .create()
                .uploadVideoMultipart(videoPath, callback = callback)
    }

    /**
     * Converts library results into beans in the same order. A null list yields an empty list
     * rather than null, so batch listeners on this path never receive null. For example, three
     * results give three beans, and null gives size 0.
     */
    private fun toFileUploadResultBean(list: List<FileUploadResult>?): MutableList<FileUploadResultBean> {
        val data = arrayListOf<FileUploadResultBean>()
        data.addAll(list?.map {
            FileUploadResultBean(it.fileName, it.filePath, it.size, it.fileRelativePath, it.fid)
        } ?: arrayListOf())
        return data
    }

    companion object {
        /**
         * Collection name applied whenever callers omit the collection argument.
         */
        const val PLJ_COLLECTION = "paimai"

        /**
         * Endpoint from which every client built here requests its upload token.
         */
        const val uploadTokenUrl = "https://upload-host.example/cloudapi_nc/paimai/fileService/api/getToken/v1?xservicename=paimai"
    }
}
