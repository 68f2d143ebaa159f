/*
 * Wraps the upgrade loading layout, whose root LinearLayout is the only view it exposes; no child
 * views are looked up.
 */
package com.ch999.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.upgrade.R;

public final class LayoutUpgradeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUpgradeLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upgrade_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is this explicit null test on the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new LayoutUpgradeLoadingBinding((LinearLayout) rootView);
  }
}
