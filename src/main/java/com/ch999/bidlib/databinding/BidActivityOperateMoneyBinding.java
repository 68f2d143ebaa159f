/*
 * Inflates the bid_activity_operate_money layout and exposes two of its descendant views: a
 * FrameLayout container and the toolbar. inflate leads to bind, which builds the binding only when
 * both IDs resolve under the LinearLayout root. Otherwise bind throws and names the first missing
 * ID.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityOperateMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final CustomToolBar customTool;

  private BidActivityOperateMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bidFragmentContainer, @NonNull CustomToolBar customTool) {
    this.rootView = rootView;
    this.bidFragmentContainer = bidFragmentContainer;
    this.customTool = customTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityOperateMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityOperateMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent separately,
    // so parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.bid_activity_operate_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityOperateMoneyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The container is looked up first, so if both views are missing the exception names
      // bid_fragment_container.
      id = R.id.bid_fragment_container;
      FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentContainer == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; any other root throws
      // ClassCastException here.
      return new BidActivityOperateMoneyBinding((LinearLayout) rootView, bidFragmentContainer,
          customTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
