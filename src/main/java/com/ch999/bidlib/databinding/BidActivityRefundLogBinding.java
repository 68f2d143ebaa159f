/*
 * Holds direct references to the toolbar and RecyclerView of the bid_activity_refund_log layout.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each required
 * child and either returns a holder or throws, naming the first missing id. Since the constructor
 * is private and only bind calls it, every field of a returned instance is non-null.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityRefundLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final RecyclerView recyclerView;

  private BidActivityRefundLogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar customTool, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customTool = customTool;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityRefundLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityRefundLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from it without
    // adding the view. Adding happens next, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bid_activity_refund_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityRefundLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BidActivityRefundLogBinding((LinearLayout) rootView, customTool, recyclerView);
    }
    // Reached only by a break, with id still holding the lookup that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
