/*
 * Declares one initialization call that turns an Android Context into a MapImplClass.
 */
package com.ch999.lib.map.core.interfaces

import android.content.Context
import com.ch999.lib.map.core.data.MapImplClass

interface IMapManager  {
    fun init(context: Context): MapImplClass
}
