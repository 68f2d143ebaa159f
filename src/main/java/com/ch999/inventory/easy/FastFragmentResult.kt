/*
 * Fragment counterpart of the activity-result helper. startActivity stores a lambda under the
 * fragment and a random request code, and dispatch, called from the fragment's onActivityResult,
 * removes and runs that lambda. Launches within one second of the previous call are dropped, and
 * the timestamp is updated on every call. No lifecycle callback is registered, so entries are
 * cleared only by the pruning pass that runs after each dispatch.
 */
package com.ch999.inventory.easy

import android.content.Intent
import android.os.Bundle
import java.util.Random

object FastFragmentResult {
    private var lastTime: Long = 0
    private val container = mutableMapOf<androidx.fragment.app.Fragment, MutableMap<Int, (Int, Intent?) -> Unit>>()
    private val codeGenerator = Random()

    @JvmStatic
    fun startActivity(
        fragment: androidx.fragment.app.Fragment,
        intent: Intent,
        callBack: ((Int, Intent?) -> Unit)?
    ) {
        startActivity(fragment, intent, callBack, null)
    }

    @JvmStatic
    fun startActivity(
        fragment: androidx.fragment.app.Fragment,
        intent: Intent,
        callBack: ((Int, Intent?) -> Unit)?,
        options: Bundle?
        ) {
        val currentTime = System.currentTimeMillis()
        val lastClick = lastTime
        lastTime = currentTime
        if (currentTime - lastClick < 1000) {
            return
        }
        if (callBack == null) {
            fragment.startActivity(intent)
        } else {
            // Codes are 0..65534, and a code repeated for the same fragment overwrites the earlier
            // callback.
            val requestCode = codeGenerator.nextInt(65535)
            if (options != null) {
                fragment.startActivityForResult(intent, requestCode, options)
            } else {
                fragment.startActivityForResult(intent, requestCode)
            }
            if (!container.containsKey(fragment)) {
                container[fragment] = mutableMapOf(requestCode to callBack)
            } else {
                container[fragment]?.put(requestCode, callBack)
            }
        }
    }

    @JvmStatic
    fun dispatch(fragment: androidx.fragment.app.Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for fragments that were never registered or were already pruned are ignored, and
        // no pruning runs.
        if (!container.containsKey(fragment)) {
            return
        }
        val callback = container[fragment]?.remove(requestCode)
        callback?.invoke(resultCode, data)
        releaseInvalidItems()
    }

    private fun releaseInvalidItems() {
        val iterator = container.keys.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            // A detached fragment has no activity, so its entry is removed as well.
            val activity = fragment.activity
            if (activity == null || activity.isFinishing || container[fragment]!!.isEmpty() || activity.isDestroyed) {
                iterator.remove()
            }
        }
    }
}
