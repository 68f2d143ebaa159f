/*
 * Runs initDataAndView at most once per created view, at the first moment all its conditions hold.
 * Both onResume and setUserVisibleHint attempt the load, because either one can come last,
 * depending on when the pager sets visibility.
 */
package com.ch999.bidlib.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page of a pager that builds its content the first time it is shown: rootView is inflated from
 * getLayoutId() and initDataAndView() runs once, when the view exists and the page is visible.
 */
public abstract class LazyFragmentBid extends Fragment {
    protected Context context;
    protected View rootView;
    private boolean isLoaded;

    protected abstract int getLayoutId();

    protected abstract void initDataAndView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Reset with each new view, so a page whose view was destroyed and rebuilt loads again
        // into the fresh view.
        isLoaded = false;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // setUserVisibleHint can arrive before the view exists or before resume; the other checks
        // make such an early call wait for a later trigger.
        if (!isLoaded && rootView != null && getUserVisibleHint() && isResumed()) {
            isLoaded = true;
            initDataAndView();
        }
    }
}
