/*
 * Base fragment that loads data lazily. loadData runs once, when the fragment is both menu-visible
 * and has a created view, whichever happens second. It also caches the host activity, screen size
 * and a progress dialog, and inflates the rootView layout resource when it is set.
 */
package com.ch999.baseres;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ch999.View.MDProgressDialog;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected MDProgressDialog dialog;
    protected Activity activity;
    protected View inflateView;
    protected int width;
    protected int height;
    protected int rootView;
    protected boolean isVisble;
    /**
     * Set by onViewCreated and cleared by onDestroyView.
     */
    protected boolean isPrepared = false;
    /**
     * Never cleared, so loadData does not run again even when the view is destroyed and rebuilt.
     */
    protected boolean isLoadOnce = false;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // After isLoadOnce is set, every call takes the else branch and clears isVisble, even when
        // menuVisible is true.
        if (menuVisible && !isLoadOnce) {
            isVisble = true;
            if (isPrepared) {
                loadData();
                isLoadOnce = true;
            }
        } else {
            isVisble = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        dialog = new MDProgressDialog(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Zero means no layout was set, and the default Fragment view is used.
        if (rootView != 0) {
            inflateView = inflater.inflate(rootView, null);
            return inflateView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        if (isVisble && !isLoadOnce) {
            loadData();
            isLoadOnce = true;
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    protected void setUp() {

    }

    protected void findView() {

    }

    public void loadData() {

    }

    protected void refreshView() {

    }

    public boolean isAlive() {
        // Also false while the fragment is hidden or not yet added, not only when the activity is
        // finishing.
        if (getActivity() == null || getActivity().isFinishing() || !isVisible()) {
            return false;
        }
        return true;
    }
}
