/*
 * Gives screens a view model of type T that lives through configuration changes via
 * ViewModelProvider and is bound to the current activity on every onCreate.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.base.viewmodel.BaseAACView;
import com.ch999.bidlib.base.viewmodel.BaseViewModel;

/**
 * Base of the screens that own a view model: mViewModel is made in onCreate, gets this screen as
 * its view and starts observing before the screen builds its views; loadData is the screen's
 * (re)load of its data, empty unless overridden.
 */
public abstract class BidBaseAACActivity<T extends BaseViewModel<BaseAACView>> extends BaseActivity implements BaseAACView {
    protected T mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same instance after a recreation, so setViewInstance must
        // run each time to point it at the new activity.
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        mViewModel.setViewInstance(this);
        mViewModel.observeLiveData();
    }

    public void loadData() {
    }

    @NonNull
    @Override
    public abstract Class<T> getViewModelClass();
}
