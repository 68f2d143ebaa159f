/*
 * Uploads files, Uris, keyed Uri maps and videos in two steps: first a token request to the
 * configured token URL through DataControl, then, when that succeeds, a hand-off of the parsed
 * UploadTokenBean and the caller's data to the matching DataControl method or to a new
 * VideoUpload. Instances come only from Builder, which sets requestTokenUrl and authorization
 * before create(). Without a token URL, each token-based method reports failure to its callback
 * and makes no request. The QR-code method skips the token step and passes caller-supplied
 * credentials straight to DataControl.
 */
package com.ch999.upload.library

import android.content.Context
import android.net.Uri
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import okhttp3.Call
import java.io.File

/**
 * Private, so callers must go through build() and Builder; Builder is nested here, so it can write
 * the private fields below directly.
 */
class JiujiUpload private constructor(private var context: Context) {

    /**
     * Stays null until Builder.setRequestTokenUrl runs, and every token-based upload checks it
     * before sending anything.
     */
    private var requestTokenUrl: String? = null
    /**
     * Optional; it is passed to getToken unchanged, null included, when no authorization was set.
     */
    private var authorization: String? = null

    /**
     * Built once per instance from the same context and used for both the token request and the
     * later upload request.
     */
    private var dataControl: DataControl? = DataControl(context)

    /**
     * 上传文件
     *
     * @param collection   collection类型
     * @param file         文件
     * @param uploadCallback 回调
     */
    fun uploadFile(collection: String?, file: File, uploadCallback: UploadCallback) {
        // If the URL is missing, the failure message is delivered synchronously, before this
        // method returns.
        if (requestTokenUrl != null && dataControl != null) {
            // The upload itself is started only from onSucc, so no file is sent unless a token was
            // obtained.
            dataControl?.getToken(
                requestTokenUrl!!,
                authorization,
                object : UploadResultCallback<UploadTokenBean>(context, JsonGenericsSerializator()) {
                    // The message is e.localizedMessage, or e.toString() when that is null, since
                    // the callback takes a non-null String.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        uploadCallback.uploadFail(e.localizedMessage ?: e.toString())
                    }

                    override fun onSucc(
                        response: Any,
                        id: String?,
                        tag: String?,
                        index: Int
                    ) {
                        // The callback is parameterized with UploadTokenBean, so the response is
                        // cast to that type before it is handed on.
                        val tokenBean: UploadTokenBean = response as UploadTokenBean
                        // collection is declared nullable but asserted non-null here, so a null
                        // collection throws only at this point, after the token request has
                        // already finished.
                        dataControl?.requestUploadFile(tokenBean, collection!!, file, uploadCallback)
                    }
                }
            )
        } else {
            uploadCallback.uploadFail("未设置requestTokenUrl")
        }
    }

    /**
     * 批量上传文件
     *
     * @param collection 文件分组
     * @param files      文件地址
     * @param uploadCallback 回调
     */
    fun uploadFiles(collection: String?, files: List<File>, uploadCallback: UploadBatchCallback) {
        // This is the same gate as in uploadFile, but failures go to uploadBatchFail because the
        // callback type differs.
        if (requestTokenUrl != null && dataControl != null) {
            dataControl?.getToken(
                requestTokenUrl!!,
                authorization,
                object : UploadResultCallback<UploadTokenBean>(context, JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        uploadCallback.uploadBatchFail(e.localizedMessage ?: e.toString())
                    }

                    override fun onSucc(
                        response: Any,
                        id: String?,
                        tag: String?,
                        index: Int
                    ) {
                        val tokenBean: UploadTokenBean = response as UploadTokenBean
                        // One token covers the whole list; DataControl receives every file in a
                        // single call.
                        dataControl?.requestUploadFiles(tokenBean, collection!!, files, uploadCallback)
                    }
                }
            )
        } else {
            uploadCallback.uploadBatchFail("未设置requestTokenUrl")
        }
    }

    /**
     * 上传Uri文件
     *
     * @param collection   collection类型
     * @param fileUri         文件地址
     * @param uploadCallback 回调
     *
     */
    fun uploadFileUri(collection: String?, fileUri: Uri, uploadCallback: UploadCallback) {
        // This mirrors uploadFile but takes a content Uri instead of a File.
        if (requestTokenUrl != null && dataControl != null) {
            dataControl?.getToken(
                requestTokenUrl!!,
                authorization,
                object : UploadResultCallback<UploadTokenBean>(context, JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        uploadCallback.uploadFail(e.localizedMessage ?: e.toString())
                    }
                    override fun onSucc(
                            response: Any,
                            id: String?,
                            tag: String?,
                            index: Int
                    ) {
                        val tokenBean: UploadTokenBean = response as UploadTokenBean
                        // The Uri is passed on as given; resolving it to content is left to
                        // DataControl.
                        dataControl?.requestUploadUri(tokenBean, collection!!, fileUri, uploadCallback)
                    }
                }
            )
        } else {
            uploadCallback.uploadFail("未设置requestTokenUrl")
        }
    }

    /**
     * 上传多个Uri文件
     *
     * @param collection   collection类型
     * @param fileUris         文件地址
     * @param uploadCallback 回调
     *
     */
    fun uploadFileUris(collection: String?, fileUris: List<Uri>, uploadCallback: UploadBatchCallback) {
        if (requestTokenUrl != null && dataControl != null) {
            dataControl?.getToken(
                requestTokenUrl!!,
                authorization,
                object : UploadResultCallback<UploadTokenBean>(context, JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        uploadCallback.uploadBatchFail(e.localizedMessage ?: e.toString())
                    }
                    override fun onSucc(
                            response: Any,
                            id: String?,
                            tag: String?,
                            index: Int
                    ) {
                        val tokenBean: UploadTokenBean = response as UploadTokenBean
                        // The whole Uri list shares the single token fetched above.
                        dataControl?.requestUploadUris(tokenBean, collection!!, fileUris, uploadCallback)
                    }
                }
            )
        } else {
            uploadCallback.uploadBatchFail("未设置requestTokenUrl")
        }
    }

    /**
     * 上传多个Uri文件
     *
     * @param collection   collection类型
     * @param fileUriMaps         文件地址带Key
     * @param uploadCallback 回调
     */
    fun uploadFileUriMaps(collection: String?, fileUriMaps: LinkedHashMap<String, Uri>, uploadCallback: UploadBatchCallback) {
        // Use this form when each Uri needs a caller-chosen key; LinkedHashMap keeps the keys in
        // insertion order.
        if (requestTokenUrl != null && dataControl != null) {
            dataControl?.getToken(
                requestTokenUrl!!,
                authorization,
                object : UploadResultCallback<UploadTokenBean>(context, JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        uploadCallback.uploadBatchFail(e.localizedMessage ?: e.toString())
                    }
                    override fun onSucc(
                            response: Any,
                            id: String?,
                            tag: String?,
                            index: Int
                    ) {
                        val tokenBean: UploadTokenBean = response as UploadTokenBean
                        // The map, with its keys and order, goes to DataControl as received.
                        dataControl?.requestUploadUriMaps(tokenBean, collection!!, fileUriMaps, uploadCallback)
                    }
                }
            )
        } else {
            uploadCallback.uploadBatchFail("未设置requestTokenUrl")
        }
    }

    /**
     * 上传Uri文件
     */
    fun uploadUrisByQrCode(
        appId: String,
        token: String,
        collection: String,
        clientId: String,
        fileUris: List<Uri>,
        files: List<File>,
        uploadCallback: UploadByQrCodeCallback
    ) {
        // No requestTokenUrl check is made here, because appId and token come from the caller, so
        // this works even if the Builder set no URL.
        dataControl?.requestUploadUrisByQrCode(
            appId, token, collection, clientId, fileUris, files, uploadCallback
        )
    }

    /**
     * 上传视频
     */
    fun uploadVideoMultipart(videoPath: String, callback: VideoUpload.VideoUploadCallBack) {
        // The token gate matches the file uploads, but errors go to onVideoUploadError.
        if (requestTokenUrl != null && dataControl != null) {
            dataControl?.getToken(
                requestTokenUrl!!,
                authorization,
                object : UploadResultCallback<UploadTokenBean>(context, JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        callback.onVideoUploadError(e.localizedMessage ?: e.toString())
                    }

                    override fun onSucc(
                        response: Any,
                        id: String?,
                        tag: String?,
                        index: Int
                    ) {
                        val tokenBean: UploadTokenBean = response as UploadTokenBean
                        // A new VideoUpload is built for each call from dataControl's
                        // baseUploadUrl, which the safe call makes null if dataControl is null,
                        // and the upload starts right away.
                        VideoUpload(context, dataControl?.baseUploadUrl, videoPath, tokenBean, callback).uploadVideoFile()
                    }
                }
            )
        } else {
            callback.onVideoUploadError("未设置requestTokenUrl")
        }
    }

    /**
     * 上传文件回调
     */
    interface UploadCallback {
        fun uploadSuccess(uploadResult: FileUploadResult)

        fun uploadFail(errorMsg: String)
    }

    /**
     * 批量上传文件回调
     */
    interface UploadBatchCallback {
        fun uploadBatchSuccess(uploadResults: List<FileUploadResult>)

        fun uploadBatchFail(errorMsg: String)
    }

    /**
     * 通过二维码上传文件之返回的地址
     */
    interface UploadByQrCodeCallback {
        fun uploadByQrCodeSucc(uploadResultBean: UploadResultBean)

        fun uploadByQrCodeFail(errorMsg: String)
    }

    /**
     * 上传工具实例
     */
    class Builder(context: Context) {

        private val jiujiUpload: JiujiUpload = JiujiUpload(context)

        fun setRequestTokenUrl(url: String): Builder {
            jiujiUpload.requestTokenUrl = url
            return this
        }

        fun setAuthorization(authorization: String): Builder {
            jiujiUpload.authorization = authorization
            return this
        }

        fun create(): JiujiUpload {
            return jiujiUpload
        }
    }

    companion object {

        const val TAG = "JiujiUploadUtils"

        /**
         * 构造体
         */
        fun build(context: Context): Builder {
            // Each call makes a new Builder, and with it a new JiujiUpload and DataControl.
            return Builder(context)
        }
    }
}
