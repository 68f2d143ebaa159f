/*
 * Base fragment that inflates the layout id given by a subclass. Once the view exists, it runs the
 * subclass's setup and sizes an optional fake_status_bar view to the system status bar height.
 * Subclasses supply getLayoutId and initDataAndView. context is set in onAttach and rootView in
 * onCreateView, both before initDataAndView runs.
 */
package com.ch999.bidbase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.util.StatusBarUtil;

public abstract class BidBaseFragment extends Fragment {
  protected Context context;
  protected View rootView;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  protected abstract int getLayoutId();
  protected abstract void initDataAndView();

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    rootView = inflater.inflate(getLayoutId(), container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialize();
  }

  protected void initialize() {
    // Subclass setup runs before the status bar resize, so it still sees the height from the
    // layout file.
    initDataAndView();
    if (null == rootView) return;
    View mStatusBar = rootView.findViewById(R.id.fake_status_bar);
    // Layouts without a fake_status_bar view skip the resize entirely.
    if (mStatusBar == null) return;
    ViewGroup.LayoutParams params;
    // The params are kept in the parent's own type so the parent layout accepts them when
    // reapplied.
    if (mStatusBar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      params = new LinearLayout.LayoutParams(mStatusBar.getLayoutParams());
    } else if (mStatusBar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
      params = new RelativeLayout.LayoutParams(mStatusBar.getLayoutParams());
    } else {
      // For any other parent type, the existing params object is changed in place and then applied
      // again below.
      params = mStatusBar.getLayoutParams();
    }
    params.height = StatusBarUtil.getStatusBarHeight(context);
    mStatusBar.setLayoutParams(params);
  }

}
