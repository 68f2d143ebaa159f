/*
 * Launches activities for a result with a lambda callback instead of an onActivityResult override.
 * startActivity picks a random request code, starts the activity and stores the callback under the
 * calling Activity and that code. The host Activity must forward its onActivityResult to dispatch,
 * which removes and runs the matching callback. A shared timestamp drops any launch made less than
 * a second after the previous call, whichever overload is used. The lifecycle callback is
 * registered once on the Application, on the first launch that has a callback.
 */
package com.ch999.inventory.easy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Random

object FastActivityResult {

    private var lastTime: Long = 0
    /**
     * Keys are Activity instances and values map request codes to pending callbacks, so the map
     * holds each Activity until its entry is removed.
     */
    private val container = mutableMapOf<Activity, MutableMap<Int, (Int, Intent?) -> Unit>>()
    private val codeGenerator = Random()
    private var lifecycleRegistered = false
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            container.remove(activity)
        }
    }

    @JvmStatic
    fun startActivity(
        context: Context,
        intent: Intent,
        callBack: ((Int, Intent?) -> Unit)?
    ) {
        startActivity(context, intent, callBack, null)
    }

    @JvmStatic
    fun startActivity(
        context: Context,
        intent: Intent,
        callBack: ((Int, Intent?) -> Unit)?,
        options: Bundle?
    ) {
        val currentTime = System.currentTimeMillis()
        val lastClick = lastTime
        lastTime = currentTime
        // lastTime is updated even when a call is dropped, so repeated calls keep pushing the
        // window forward; calls at 0 ms, 800 ms and 1600 ms launch only the first.
        if (currentTime - lastClick < 1000) {
            return
        }
        // Without an Activity context or a callback, a plain startActivity is used and nothing is
        // stored.
        if (context is Activity && callBack != null) {
            // Codes fall in 0..65534, and a code repeated for the same Activity replaces the
            // earlier callback in its map.
            val requestCode = codeGenerator.nextInt(65535)
            if (options != null) {
                context.startActivityForResult(intent, requestCode, options)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
            if (!lifecycleRegistered) {
                context.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                lifecycleRegistered = true
            }
            if (!container.containsKey(context)) {
                container[context] = mutableMapOf(requestCode to callBack)
            } else {
                container[context]?.put(requestCode, callBack)
            }
        } else {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun dispatch(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (!container.containsKey(activity)) {
            return
        }
        val callback = container[activity]?.remove(requestCode)
        callback?.invoke(resultCode, data)
        // Entries whose map is empty or whose Activity is finishing or destroyed are dropped;
        // an Activity's callbacks are also dropped when it is destroyed.
        releaseInvalidItems()
    }

    private fun releaseInvalidItems() {
        val iterator = container.keys.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // The !! holds because every key being iterated has a map in the container.
            if (activity.isFinishing || container[activity]!!.isEmpty() || activity.isDestroyed) {
                iterator.remove()
            }
        }
    }

}
