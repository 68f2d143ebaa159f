/*
 * Compresses picked images and passes the resulting URIs to a callback. Each entry point narrows
 * to the list overload: the activity-result form gets a Uri from PickImageUtil, and the Uri form
 * wraps it in one LocalMedia. The list overload configures a CompressUtil and runs it. An optional
 * progress dialog is shown first and dismissed in each listener callback. On error the callback
 * still fires, with the uncompressed source URIs.
 */
package com.ch999.bidbase.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.ch999.View.MDProgressDialog
import com.ch999.util.PickImageUtil
import com.luck.picture.lib.entity.LocalMedia
import com.gardevex.mylib.Tools.Logs
import imagecompressutil.example.com.lubancompresslib.CompressUtil
import imagecompressutil.example.com.lubancompresslib.ProcessListener
import java.io.File

object CompressionUtil {
    fun <T> startCompression(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onHandlerListener: (ArrayList<T>) -> Unit
    ) {
        // A null Uri from PickImageUtil stops at the Uri overload's null check, so nothing runs
        // and the callback is never called.
        startCompression(
            context,
            PickImageUtil.handleResult(requestCode, resultCode, data),
            onHandlerListener
        );
    }

    fun <T> startCompression(
        context: Context,
        photoUri: Uri?,
        onHandlerListener: (ArrayList<T>) -> Unit
    ) {
        startCompression(context, photoUri, true, onHandlerListener);
    }

    fun <T> startCompression(
        context: Context,
        photoUri: Uri?,
        showLoading: Boolean = true,
        onHandlerListener: (ArrayList<T>) -> Unit
    ) {
        if (photoUri == null) {
            return;
        };
        val list: MutableList<LocalMedia> = mutableListOf();
        val media = LocalMedia();
        media.path = photoUri.toString();
        // Setting `isOriginal` to false means this image gets compressed, because the list
        // overload passes `!isOriginal` to `needCompress`.
        media.isOriginal = false;
        list.add(media);
        startCompression(context, list, showLoading, onHandlerListener);
    }

    fun <T> startCompression(
        context: Context,
        list: List<LocalMedia>,
        onHandleListener: (ArrayList<T>) -> Unit
    ) {
        startCompression(context, list, true, onHandleListener);
    }

    fun <T> startCompression(
        context: Context,
        list: List<LocalMedia>,
        showLoading: Boolean = true,
        onHandleListener: (ArrayList<T>) -> Unit
    ) {
        // An empty list returns before any dialog is shown and without calling the callback.
        if (list.isEmpty()) {
            return;
        }
        var progressDialog: MDProgressDialog? = if (showLoading) MDProgressDialog(context) else null;
        progressDialog?.show();
        // Both flags are read from the first item only and applied to the whole batch. For
        // example, if item 0 has `isCut` true, every item's `cutPath` is used.
        val isOriginal = list[0].isOriginal;
        val isCut = list[0].isCut;

        val cUtil = CompressUtil(Utils.getApp());
        val orignUrls = ArrayList<Uri>();
        // `orignUrls` mirrors the inputs in the same order, so the error path can hand them back
        // in place of compressed output.
        if (isCut) {
            val files = ArrayList<String>();
            list.forEach {
                files.add(it.cutPath);
                orignUrls.add(Uri.fromFile(File(it.cutPath)))
            };
            cUtil.withPathList(files);
        } else {
            val uris: MutableList<Uri> = ArrayList()
            list.forEach {
                uris.add(Uri.parse(it.path));
                orignUrls.add(Uri.parse(it.path));
            };
            cUtil.withUriList(uris);
        }
        cUtil.needCompress(!isOriginal)
            .setProcessListener(object : ProcessListener {
                // This single-URI callback only clears the dialog and does not call
                // `onHandleListener`.
                override fun success(uri: Uri) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    };
                    progressDialog = null;
                }

                override fun success(outputUris: List<Uri>) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    };
                    // The output list is cast to `ArrayList<T>`, so the caller's T has to match
                    // the Uri elements it receives.
                    onHandleListener(outputUris as ArrayList<T>);
                    progressDialog = null;
                }

                override fun error(msg: String) {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    };
                    BidToastUtils.shortToast(context, msg);
                    // After a short toast with the library's message, the caller still gets the
                    // original URIs and can continue with uncompressed images.
                    onHandleListener(orignUrls as ArrayList<T>);
                    Logs.Error("CompressionUtil", "压缩失败");
                    // Clearing the reference makes any later callback skip the dismiss.
                    progressDialog = null;
                }

            });
        cUtil.excute();
    }

    fun clearFile() {
        CompressUtil.clearFile();
    }
}
