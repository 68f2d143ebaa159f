/*
 * Sends files to a fixed upload host as multipart POST requests built with OkHttpUtils. getToken
 * fetches an UploadTokenBean, whose app id and token the bean-based upload methods send as form
 * parameters, so callers obtain one before using them. Single uploads report through
 * UploadCallback, batch uploads through UploadBatchCallback, and the QR-code upload through
 * UploadByQrCodeCallback. Every request is tagged with the held Context.
 */
package com.ch999.upload.library

import android.content.Context
import android.net.Uri
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import okhttp3.Call
import java.io.File

/**
 * Holds no per-request state; each method builds and fires an independent request, and results
 * arrive only through the passed callbacks.
 */
class DataControl(val context: Context) {
    /**
     * Applied to connect, read and write timeouts on every upload request (60 000 ms each);
     * getToken does not set them.
     */
    private val connectionTimeOut = 60 * 1000L
    /**
     * Every upload path is appended to this base, which ends with a slash so the paths start
     * without one.
     */
    val baseUploadUrl = "https://upload.example/"

    /**
     * Performs a GET on the caller-supplied URL; the parsed token goes straight to resultCallback,
     * with no handling here.
     */
    fun getToken(
        requestTokenUrl: String,
        authorization: String?,
        resultCallback: UploadResultCallback<UploadTokenBean>
    ) {
        val okHttpUtils = OkHttpUtils().get().url(requestTokenUrl)
        // The Authorization header is added only when a value is given; a null authorization sends
        // the request without it.
        authorization?.let {
            okHttpUtils.addHeader("Authorization", authorization)
        }
        okHttpUtils.tag(context).build().execute(resultCallback)
    }

    fun requestUploadFile(
        token: UploadTokenBean,
        collection: String,
        file: File,
        uploadCallback: JiujiUpload.UploadCallback
    ) {
        // token.token!! throws NullPointerException while the request is being built if the bean
        // has no token, before anything is sent; the same holds in the other bean-based methods.
        OkHttpUtils().post().url("${baseUploadUrl}api/upload/v1")
            .tag(context)
            .param("app_id", token.appId)
            .param("token", token.token!!)
            .param("collection", collection)
            .addFile("file", file.name, file)
            .build()
            .connTimeOut(connectionTimeOut)
            .readTimeOut(connectionTimeOut)
            .writeTimeOut(connectionTimeOut)
            .execute(object : UploadResultCallback<FileUploadResult>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // Failures reach the caller only as the exception's localized message.
                    uploadCallback.uploadFail(e.localizedMessage)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    // The callback was created with FileUploadResult as its type, so the parsed
                    // response is cast back to it.
                    uploadCallback.uploadSuccess(response as FileUploadResult)
                }
            })
    }

    /**
     * Sends all files in one request to the batch endpoint and expects a list of results in
     * return.
     */
    fun requestUploadFiles(
        token: UploadTokenBean,
        collection: String,
        files: List<File>,
        uploadCallback: JiujiUpload.UploadBatchCallback
    ) {
        OkHttpUtils().post().url("${baseUploadUrl}api/upload/batch/v1")
            .tag(context)
            .param("app_id", token.appId)
            .param("token", token.token!!)
            .param("collection", collection)
            .files("file", LinkedHashMap<String, File>().also { fileMap->
                files.forEach {
                    // Files are keyed by name; a repeated name gets a numeric prefix so every
                    // file in the list is sent.
                    var key = it.name
                    var n = 1
                    // n restarts at 1 for each file: three files named a.jpg get the keys a.jpg,
                    // 1_a.jpg and 2_a.jpg, with the third trying a.jpg and 1_a.jpg before 2_a.jpg
                    // is free.
                    while (fileMap.containsKey(key)) key = "${n++}_${it.name}"
                    fileMap[key] = it
                }
            })
            .build()
            .connTimeOut(connectionTimeOut)
            .readTimeOut(connectionTimeOut)
            .writeTimeOut(connectionTimeOut)
            .execute(object : UploadResultCallback<List<FileUploadResult>>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    uploadCallback.uploadBatchFail(e.localizedMessage)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    uploadCallback.uploadBatchSuccess(response as List<FileUploadResult>)
                }
            })
    }

    fun requestUploadUri(
        token: UploadTokenBean,
        collection: String,
        fileUri: Uri,
        uploadCallback: JiujiUpload.UploadCallback
    ) {
        // The part's file name is the current time in milliseconds followed by what
        // UploadUtils.getFileExtension returns, so the Uri's own name is not sent.
        OkHttpUtils().post().url("${baseUploadUrl}api/upload/v1")
            .tag(context)
            .param("app_id", token.appId)
            .param("token", token.token!!)
            .param("collection", collection)
            .addFileUri(
                context,
                "file",
                System.currentTimeMillis().toString() + UploadUtils.getFileExtension(context, fileUri),
                fileUri
            )
            .build()
            .connTimeOut(connectionTimeOut)
            .readTimeOut(connectionTimeOut)
            .writeTimeOut(connectionTimeOut)
            .execute(object : UploadResultCallback<FileUploadResult>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    uploadCallback.uploadFail(e.localizedMessage)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    uploadCallback.uploadSuccess(response as FileUploadResult)
                }
            })
    }

    /**
     * Batch form of requestUploadUri, sharing the batch endpoint and result handling with
     * requestUploadFiles.
     */
    fun requestUploadUris(
        token: UploadTokenBean,
        collection: String,
        fileUris: List<Uri>,
        uploadCallback: JiujiUpload.UploadBatchCallback
    ) {
        OkHttpUtils().post().url("${baseUploadUrl}api/upload/batch/v1")
            .tag(context)
            .param("app_id", token.appId)
            .param("token", token.token!!)
            .param("collection", collection)
            .fileUris(context,"file", LinkedHashMap<String, Uri>().also { fileMap->
                for (i in fileUris.indices) {
                    // Keys start with file and the list index, so entries made in the same
                    // millisecond still differ: index 2 at time 1000 gives file21000 followed by
                    // the extension.
                    fileMap["file$i" + System.currentTimeMillis().toString() +
                            UploadUtils.getFileExtension(context, fileUris[i])] = fileUris[i]
                }
            })
            .build()
            .connTimeOut(connectionTimeOut)
            .readTimeOut(connectionTimeOut)
            .writeTimeOut(connectionTimeOut)
            .execute(object : UploadResultCallback<List<FileUploadResult>>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    uploadCallback.uploadBatchFail(e.localizedMessage)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    uploadCallback.uploadBatchSuccess(response as List<FileUploadResult>)
                }
            })
    }

    /**
     * Unlike requestUploadUris, this builds no keys: the caller's map goes to fileUris unchanged,
     * so the caller chooses the keys and, through LinkedHashMap, their order.
     */
    fun requestUploadUriMaps(
        token: UploadTokenBean,
        collection: String,
        fileUriMaps: LinkedHashMap<String, Uri>,
        uploadCallback: JiujiUpload.UploadBatchCallback
    ) {
        OkHttpUtils().post().url("${baseUploadUrl}api/upload/batch/v1")
            .tag(context)
            .param("app_id", token.appId)
            .param("token", token.token!!)
            .param("collection", collection)
            .fileUris(context,"file", fileUriMaps)
            .build()
            .connTimeOut(connectionTimeOut)
            .readTimeOut(connectionTimeOut)
            .writeTimeOut(connectionTimeOut)
            .execute(object : UploadResultCallback<List<FileUploadResult>>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    uploadCallback.uploadBatchFail(e.localizedMessage)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    uploadCallback.uploadBatchSuccess(response as List<FileUploadResult>)
                }
            })
    }

    /**
     * Takes app id and token as plain strings rather than an UploadTokenBean and adds client_id.
     * It sends both the Uri parts and the File parts under the field name file in one request, and
     * the reply is one UploadResultBean.
     */
    fun requestUploadUrisByQrCode(
        appId: String,
        token: String,
        collection: String,
        clientId: String,
        fileUris: List<Uri>,
        files: List<File>,
        uploadCallback: JiujiUpload.UploadByQrCodeCallback
    ) {
        OkHttpUtils().post().url("${baseUploadUrl}api/upload/byQrCode/v1")
            .tag(context)
            .param("app_id", appId)
            .param("token", token)
            .param("collection", collection)
            .param("client_id", clientId)
            .fileUris(context,"file", LinkedHashMap<String, Uri>().also { fileMap->
                for (i in fileUris.indices) {
                    // Uri keys follow the same index-plus-time scheme as requestUploadUris.
                    fileMap["file$i" + System.currentTimeMillis().toString() +
                            UploadUtils.getFileExtension(context, fileUris[i])] = fileUris[i]
                }
            })
            .files("file", LinkedHashMap<String, File>().also { fileMap->
                files.forEach {
                    // Files are keyed by name; a repeated name gets a numeric prefix so every
                    // file in the list is sent.
                    var key = it.name
                    // File keys are deduplicated only among the files; they are built in a
                    // separate map from the Uri keys above.
                    var n = 1
                    while (fileMap.containsKey(key)) key = "${n++}_${it.name}"
                    fileMap[key] = it
                }
            })
            .build()
            .connTimeOut(connectionTimeOut)
            .readTimeOut(connectionTimeOut)
            .writeTimeOut(connectionTimeOut)
            .execute(object : UploadResultCallback<UploadResultBean>(context, JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    uploadCallback.uploadByQrCodeFail(e.localizedMessage)
                }

                override fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int) {
                    uploadCallback.uploadByQrCodeSucc(response as UploadResultBean)
                }
            })
    }
}
