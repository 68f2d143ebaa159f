/*
 * Ties SwipeBackHelper to the activity lifecycle: the page is created and enabled after
 * super.onCreate, set up in onPostCreate and released in onDestroy, so subclasses get edge swiping
 * just by extending it.
 */
package com.torvinor.bauhinia.tools.swipeback.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jude.swipbackhelper.SwipeBackHelper

/**
 * An activity the user closes by swiping from its left edge.
 */
abstract class SwipeBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SwipeBackHelper.onCreate(this)
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        SwipeBackHelper.onPostCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SwipeBackHelper.onDestroy(this)
    }
}
