/*
 * Base fragment that pairs a view binding with a ViewModel shared across its host activity.
 * onCreateView gets the ViewModel from the activity's provider, inflates the binding through the
 * subclass, then calls observeData, so observeData can already use viewModel and viewBinding.
 * getLayoutId returns 0 because this onCreateView returns the binding's root.
 */
package com.ch999.bidbase.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ch999.bidbase.BidBaseFragment

abstract class BidACCBaseFragment<T : ViewModel, VB : ViewBinding>: BidBaseFragment() {

    protected lateinit var viewModel:T

    private lateinit var _binding: VB

    protected val viewBinding get() = _binding

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to requireActivity(), so fragments of one activity asking for the same class
        // share one instance; throws if the fragment is not attached.
        viewModel = ViewModelProvider(requireActivity()).get(getViewModelClass())
        _binding = onCreateViewBinding(inflater, container)
        observeData()
        return viewBinding.root
    }

    abstract fun getViewModelClass(): Class<T>
    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

     fun viewModelLateinit() = ::viewModel.isInitialized

    abstract fun observeData()
}
