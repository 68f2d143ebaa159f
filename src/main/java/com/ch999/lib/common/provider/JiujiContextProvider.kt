/*
 * Saves the Application when the provider initialises and attaches the shared activity tracker to
 * it; the companion exposes both as static members to Java.
 */
package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application

class JiujiContextProvider : JiujiBaseInitProvider() {

    override fun init(application: Application) {
        JiujiContextProvider.application = application
        // Removing first keeps a repeated init from registering the same callback twice.
        application.unregisterActivityLifecycleCallbacks(JiujiActivityLifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(JiujiActivityLifecycleCallbacks)
    }

    companion object {
        @JvmStatic
        lateinit var application: Application

        @JvmStatic
        val topActivity: Activity?
            get() = JiujiActivityLifecycleCallbacks.getTopActivity()
    }
}
