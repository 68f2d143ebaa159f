/*
 * Holds typed references to the nine child views of the order state layout: the toolbar, loading
 * and refresh wrappers, a frame container, two linear containers, two text views and a list.
 * Callers either inflate the layout through one of the two inflate overloads or wrap a view tree
 * that is already inflated through bind. Every route ends in bind, which builds the instance only
 * when every child id is present. If one is absent, bind throws a NullPointerException carrying
 * that view's resource name. All fields are final and non-null once the constructor returns.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityOrderStateBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is a LinearLayout only because bind casts the root to that type,
   * so changing the root tag in the layout breaks that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar bidActivityOrderStateCustomTool;

  @NonNull
  public final LoadingLayout bidActivityOrderStateLoadingLayout;

  @NonNull
  public final SmartRefreshLayout bidActivityOrderStateTobeRefresh;

  @NonNull
  public final FrameLayout bidFlContainer;

  @NonNull
  public final LinearLayout llInsideContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView oderId;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final RecyclerView orderRecyclerView;

  /**
   * Reached only from bind, after each lookup has returned non-null, so callers never see a partly
   * filled binding.
   */
  private BidActivityOrderStateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidActivityOrderStateCustomTool,
      @NonNull LoadingLayout bidActivityOrderStateLoadingLayout,
      @NonNull SmartRefreshLayout bidActivityOrderStateTobeRefresh,
      @NonNull FrameLayout bidFlContainer, @NonNull LinearLayout llInsideContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull TextView oderId,
      @NonNull TextView orderAmount, @NonNull RecyclerView orderRecyclerView) {
    this.rootView = rootView;
    this.bidActivityOrderStateCustomTool = bidActivityOrderStateCustomTool;
    this.bidActivityOrderStateLoadingLayout = bidActivityOrderStateLoadingLayout;
    this.bidActivityOrderStateTobeRefresh = bidActivityOrderStateTobeRefresh;
    this.bidFlContainer = bidFlContainer;
    this.llInsideContainer = llInsideContainer;
    this.llTitleContainer = llTitleContainer;
    this.oderId = oderId;
    this.orderAmount = orderAmount;
    this.orderRecyclerView = orderRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, which suits a root that will be
   * passed to setContentView or added later.
   */
  @NonNull
  public static BidActivityOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout root rather than the
    // parent. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in a fixed order. The first null result leaves the block with id still set
   * to that view's id, and the code after the block uses it.
   */
  @NonNull
  public static BidActivityOrderStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      id = R.id.bid_activity_order_state_customTool;
      CustomToolBar bidActivityOrderStateCustomTool = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityOrderStateCustomTool == null) {
        break missingId;
      }

      id = R.id.bid_activity_order_state_loading_layout;
      LoadingLayout bidActivityOrderStateLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityOrderStateLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_activity_order_state_tobe_refresh;
      SmartRefreshLayout bidActivityOrderStateTobeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityOrderStateTobeRefresh == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so these containers may be nested
      // at any depth, not only direct children.
      id = R.id.bid_fl_container;
      FrameLayout bidFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidFlContainer == null) {
        break missingId;
      }

      id = R.id.ll_inside_container;
      LinearLayout llInsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInsideContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.oder_id;
      TextView oderId = ViewBindings.findChildViewById(rootView, id);
      if (oderId == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_recycler_view;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the new instance is non-null.
      return new BidActivityOrderStateBinding((LinearLayout) rootView,
          bidActivityOrderStateCustomTool, bidActivityOrderStateLoadingLayout,
          bidActivityOrderStateTobeRefresh, bidFlContainer, llInsideContainer, llTitleContainer,
          oderId, orderAmount, orderRecyclerView);
    }
    // Builds the error text from the resource name of the id that failed, which makes a layout and
    // binding mismatch easy to spot in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
