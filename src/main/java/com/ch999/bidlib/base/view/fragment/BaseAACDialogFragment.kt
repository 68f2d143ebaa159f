/*
 * Gives a dialog fragment a view model whose class the subclass supplies, passes it this view, and
 * starts its LiveData observation before the superclass's onActivityCreated runs.
 */
package com.ch999.bidlib.base.view.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ch999.bidlib.base.viewmodel.BaseAACView
import com.ch999.bidlib.base.viewmodel.BaseViewModel

abstract class BaseAACDialogFragment<T : BaseViewModel<*>> : DialogFragment(), BaseAACView {
     protected var mViewModel: T? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When getViewModelClass returns null this block is skipped and mViewModel stays null.
        this.getViewModelClass()?.let {
            mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(it)
            mViewModel!!.setViewInstance(this)
            mViewModel!!.observeLiveData()
        }
        super.onActivityCreated(savedInstanceState)
    }

    abstract override fun getViewModelClass(): Class<T>?

}
