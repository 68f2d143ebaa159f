/*
 * Turns the agreement-manager layout, whose root is a LinearLayout, into typed references to a
 * loading wrapper, a list, a refresh container and a toolbar. The inflate overloads build the tree
 * and pass it to bind. bind looks up the four children by ID in a fixed order and builds the
 * holder only when all are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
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
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityAgreementManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidRefreshLayout;

  @NonNull
  public final CustomToolBar customTool;

  /**
   * Private; only bind creates instances, and only after all four lookups return views.
   */
  private BidActivityAgreementManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout bidLoadingLayout, @NonNull RecyclerView bidRecyclerView,
      @NonNull SmartRefreshLayout bidRefreshLayout, @NonNull CustomToolBar customTool) {
    this.rootView = rootView;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidRecyclerView = bidRecyclerView;
    this.bidRefreshLayout = bidRefreshLayout;
    this.customTool = customTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityAgreementManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityAgreementManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so it is added to parent only when attachToParent asks for
    // it, and the caller gets the layout root back either way.
    View root = inflater.inflate(R.layout.bid_activity_agreement_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityAgreementManagerBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so breaking out of the labeled block after a null result
    // leaves the failing ID available below.
    missingId: {
      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_recycler_view;
      RecyclerView bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_refresh_layout;
      SmartRefreshLayout bidRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidRefreshLayout == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new BidActivityAgreementManagerBinding((LinearLayout) rootView, bidLoadingLayout,
          bidRecyclerView, bidRefreshLayout, customTool);
    }
    // Example: if custom_tool is absent, the message ends with the full resource name of
    // R.id.custom_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
