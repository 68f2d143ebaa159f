/*
 * Shows or hides a loading indicator through a Dialog, a Boolean LiveData flag, or both, each held
 * by a weak reference.
 */
package com.ch999.lib.jiujihttp.callback

import android.app.Dialog
import androidx.lifecycle.MutableLiveData
import com.ch999.lib.common.extension.dismissSafely
import com.ch999.lib.common.extension.showSafely
import java.lang.ref.WeakReference

/**
 * 显示和关闭 Loading
 */
class LoadingCallback(
    private val loadingDialog: WeakReference<Dialog>? = null,
    private val loadingLiveData: WeakReference<MutableLiveData<Boolean>>? = null,
) {

    constructor(loadingDialog: Dialog) : this(WeakReference(loadingDialog), null)

    constructor(loadingLiveData: MutableLiveData<Boolean>) : this(null, WeakReference(loadingLiveData))

    /**
     * A LiveData that was never given or has already been collected is skipped; postValue lets
     * this be called from any thread.
     */
    fun onStart() {
        loadingDialog?.get().showSafely()
        loadingLiveData?.get()?.postValue(true)
    }

    /**
     * Mirrors onStart and posts false to the LiveData.
     */
    fun onStop() {
        loadingDialog?.get().dismissSafely()
        loadingLiveData?.get()?.postValue(false)
    }

}
