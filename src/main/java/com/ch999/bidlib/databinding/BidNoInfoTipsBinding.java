/*
 * Wraps a bid_no_info_tips view whose root is itself the noInfoTips LinearLayout. bind therefore
 * needs no child lookups and only checks the root.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.bidlib.R;

public final class BidNoInfoTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final LinearLayout noInfoTips;

  private BidNoInfoTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noInfoTips) {
    this.rootView = rootView;
    this.noInfoTips = noInfoTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidNoInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidNoInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is then added to it directly.
    View root = inflater.inflate(R.layout.bid_no_info_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidNoInfoTipsBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here to keep both fields
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    LinearLayout noInfoTips = (LinearLayout) rootView;

    return new BidNoInfoTipsBinding((LinearLayout) rootView, noInfoTips);
  }
}
