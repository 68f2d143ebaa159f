/*
 * Pairs a fragment with a view model: when the host activity is created, it builds an instance of
 * the view-model class the subclass names, registers this fragment as that model's view and starts
 * its LiveData observation before the base class continues.
 */
package com.ch999.bidlib.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.Utils;
import com.ch999.baseres.BaseFragment;
import com.ch999.bidlib.base.viewmodel.BaseAACView;
import com.ch999.bidlib.base.viewmodel.BaseViewModel;

public abstract class BaseAACFragment<T extends BaseViewModel<BaseAACView>> extends BaseFragment implements BaseAACView {
    protected  T mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // AndroidViewModelFactory.create makes a fresh instance on each call rather than reusing
        // one from a ViewModelStore.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(getViewModelClass());
        mViewModel.setViewInstance(this);
        mViewModel.observeLiveData();
        super.onActivityCreated(savedInstanceState);
    }
    @NonNull
    public abstract Class<T> getViewModelClass() ;
}
