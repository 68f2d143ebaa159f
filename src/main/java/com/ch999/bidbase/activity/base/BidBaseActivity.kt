/*
 * Base activity that creates its ViewModel in onCreate, then runs setUp, applies the default
 * full-screen mode against the fake_status_bar view, and calls observeLiveData last. Because of
 * this order, setUp can use viewModel, and fake_status_bar is looked up only after setUp has run.
 */
package com.ch999.bidbase.activity.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.R
import com.ch999.util.FullScreenUtils

abstract class BidBaseActivity<T : ViewModel> : BaseActivity() {

    protected lateinit var viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        setUp()
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);
        observeLiveData()
    }


    override fun findViewById() {}

    override fun refreshView() {}

    abstract fun getViewModelClass(): Class<T>
    abstract fun observeLiveData()

}
