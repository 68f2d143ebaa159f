/*
 * Wraps the empty-state home item layout, whose root is a FrameLayout, and exposes nothing but
 * that root.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.bidlib.R;

public final class BidItemHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BidItemHomeEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeEmptyBinding bind(@NonNull View rootView) {
    // No child is looked up here. The only checks are this null test, which throws a
    // NullPointerException with the message "rootView", and the cast below, which throws
    // ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BidItemHomeEmptyBinding((FrameLayout) rootView);
  }
}
