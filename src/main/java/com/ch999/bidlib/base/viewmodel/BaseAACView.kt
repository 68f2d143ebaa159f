/*
 * Lets a view report which ViewModel class it uses, or null.
 */
package com.ch999.bidlib.base.viewmodel

interface BaseAACView{
    /**
     * ViewModel的class对象
     */
    fun getViewModelClass(): Class<*>?
}
