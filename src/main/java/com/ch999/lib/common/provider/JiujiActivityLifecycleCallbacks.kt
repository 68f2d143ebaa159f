/*
 * Keeps a weak reference to the activity that most recently reached created, started or resumed,
 * so other code can reach the current activity without keeping it alive. Once registered with the
 * Application, those three callbacks each overwrite the reference, and the other four do nothing.
 * A paused, stopped or destroyed activity therefore stays reported until another activity reaches
 * one of those three states or it is garbage collected.
 */
package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

object JiujiActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Null until the first tracked callback arrives.
     */
    private var topActivityReference: WeakReference<Activity>? = null

    private fun setTopActivity(activity: Activity) {
        topActivityReference = WeakReference(activity)
    }

    /**
     * 调用前，需要先注册到Application的Activity生命周期回调中
     */
    fun getTopActivity(): Activity? {
        // Gives null if nothing has been tracked yet or the referenced activity has been
        // collected.
        return topActivityReference?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setTopActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        setTopActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setTopActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
