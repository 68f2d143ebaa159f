/*
 * Runs a library's start-up code through the ContentProvider lifecycle. Providers are created
 * before Application.onCreate, so init sees the application early, once per provider instance.
 */
package com.ch999.lib.common.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A provider that only initializes a library at application start-up: [init] runs from
 * [onCreate] with the application; the provider holds no data.
 */
abstract class JiujiBaseInitProvider : ContentProvider() {

    abstract fun init(application: Application)

    override fun onCreate(): Boolean {
        // Reports a failed start, without calling init, when there is no context or its
        // application context is not an Application.
        val application = context?.applicationContext as? Application ?: return false
        init(application)
        return true
    }

    /**
     * Every data call answers empty: a null cursor, type or uri, and 0 rows for delete and update.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
