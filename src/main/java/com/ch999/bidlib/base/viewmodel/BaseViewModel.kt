/*
 * Base for ViewModels that keep an optional view reference: setViewInstance stores it, onCleared
 * drops it, and each subclass must supply observeLiveData.
 */
package com.ch999.bidlib.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * ViewModel的子类，所有ViewModel的父类
 *
 * 1. 绑定和脱离View
 * 2. 数据回调方法
 */
public abstract class BaseViewModel<V : BaseAACView> : ViewModel() {

  /**
   * View的实例
   */
  protected var mViewInstance: V? = null

  /**
   * View绑定ViewModel的方法
   */
  fun setViewInstance(viewInstance: BaseAACView?) {
    // Passing null leaves the ViewModel without a view, the same state onCleared produces.
    mViewInstance = viewInstance as V
  }

  /**
   * ViewModel脱离View的方法，在onCleared时执行
   */
  override fun onCleared() {
    super.onCleared()
    mViewInstance = null
  }

  /**
   * 订阅数据请求结果，必须的写的方法
   */
  public abstract fun observeLiveData()
}
