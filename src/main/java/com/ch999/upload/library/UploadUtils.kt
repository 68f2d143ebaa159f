/*
 * Resolves file and content Uris to local Files, display names and extensions, and copies a Uri's
 * stream into a file with Okio. getRandomFileName joins the current time in milliseconds with the
 * extension from getFileExtension. That method asks MimeTypeMap first and then falls back to the
 * text after the last dot of the display name. copyPathToAndroidQ opens the stream and hands it to
 * bufferCopy, which closes both ends. Failures are logged or printed and reported as null or false
 * rather than thrown.
 */
package com.ch999.upload.library

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.io.File
import java.net.URI
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio

object UploadUtils {
    fun uriToFile(context: Context, uri: Uri): File? {
        var file: File? = null
        try {
            if ("file" == uri.scheme) {
                val path = uri.toString()
                // Going through java.net.URI decodes percent-escapes in the path before the File
                // is built.
                file = File(URI(path))
            } else if ("content" == uri.scheme) {
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                // For content Uris the path comes from the DATA column. getColumnIndexOrThrow
                // throws when that column is absent, and the catch below turns this into a null
                // result.
                val cursor = context.contentResolver.query(uri, filePathColumn, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0])
                        if (columnIndex > -1) {
                            file = File(cursor.getString(columnIndex))
                        }
                    }
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.e("JiujiUploadUtils", e.toString())
        }
        // Null for any other scheme, an empty cursor or a failed query.
        return file
    }

    private fun getFileExtension(filename: String?): String? {
        // Uses the last dot, so "a.tar.gz" gives "gz". A name without a dot, or a null name, gives
        // null.
        val dotIndex = filename?.lastIndexOf('.')
        if (dotIndex != null && dotIndex != -1 && filename != null) {
            return filename.substring(dotIndex + 1)
        }
        return null
    }

    private fun getFileNameFromUri(context: Context, uri: Uri): String? {
        var fileName: String? = ""
        try {
            if ("file" == uri.scheme) {
                val path = uri.toString()
                fileName = File(URI(path)).name
            } else if ("content" == uri.scheme) {
                val filePathColumn = arrayOf(OpenableColumns.DISPLAY_NAME)
                val cursor = context.contentResolver.query(uri, filePathColumn, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]))
                    }
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileName
    }

    fun getRandomFileName(context: Context, uri: Uri): String {
        return System.currentTimeMillis().toString() + getFileExtension(context, uri)
    }

    fun getFileExtension(context: Context, uri: Uri): String {
        val fileName = getFileNameFromUri(context, uri)
        // MimeTypeMap is tried first. When it yields nothing, the plain last-dot split above is
        // used instead.
        var extension: String? = MimeTypeMap.getFileExtensionFromUrl(fileName)
        if (extension.isNullOrEmpty()) {
            extension = getFileExtension(fileName)
        }
        // The leading dot is added here, so getRandomFileName yields for example "1234.jpg", or
        // just the digits when no extension is found.
        return if (extension.isNullOrEmpty()) {
            ""
        } else {
            ".$extension"
        }
    }

    fun copyPathToAndroidQ(ctx: Context, uri: Uri?, outFile: File): Boolean {
        var inBuffer: BufferedSource? = null
        try {
            // An existing target counts as success without copying, so an earlier file at that
            // path is kept as is.
            if (outFile.exists()) return true
            val contentResolver = ctx.contentResolver
            // A null uri or a null stream fails at !!. The catch then makes the result false.
            inBuffer = contentResolver.openInputStream(uri!!)?.let { Okio.buffer(Okio.source(it)) }
            return bufferCopy(inBuffer!!, outFile)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // bufferCopy already closes inBuffer, so the isOpen check avoids closing it a second
            // time.
            if (inBuffer != null && inBuffer.isOpen) {
                close(inBuffer)
            }
        }
        return false
    }

    private fun bufferCopy(inBuffer: BufferedSource, outFile: File): Boolean {
        var outBuffer: BufferedSink? = null
        try {
            outBuffer = Okio.buffer(Okio.sink(outFile))
            // writeAll drains the source until it is exhausted, and flush pushes the buffered
            // bytes to the file.
            outBuffer.writeAll(inBuffer)
            outBuffer.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Both ends are closed whatever the outcome, so the caller's source cannot be read
            // again afterwards.
            close(inBuffer)
            close(outBuffer)
        }
        return true
    }

    /**
     * Null is ignored and close errors are swallowed, so cleanup never throws.
     */
    private fun close(c: Closeable?) {
        if (c == null) return
        try {
            c.close()
        } catch (e: Exception) {
        }
    }
}
