/*
 * Holds typed references to the views of the order logistics layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout, add it to the parent when asked, and
 * then call bind. bind finds each of seven child views by id and throws a NullPointerException
 * naming the first id it cannot find. The fields are set once in the private constructor and never
 * change, so an instance stays tied to the view tree it was built from.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BidActivityOrderLogisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout only after all seven
   * children are found, so a root of another type fails there with a ClassCastException.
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
  public final TextView bidLogisticsCompany;

  @NonNull
  public final TextView bidLogisticsId;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final TextView btnCopy;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views.
   */
  private BidActivityOrderLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidActivityOrderStateCustomTool,
      @NonNull LoadingLayout bidActivityOrderStateLoadingLayout,
      @NonNull SmartRefreshLayout bidActivityOrderStateTobeRefresh,
      @NonNull TextView bidLogisticsCompany, @NonNull TextView bidLogisticsId,
      @NonNull RecyclerView bidRecyclerView, @NonNull TextView btnCopy) {
    this.rootView = rootView;
    this.bidActivityOrderStateCustomTool = bidActivityOrderStateCustomTool;
    this.bidActivityOrderStateLoadingLayout = bidActivityOrderStateLoadingLayout;
    this.bidActivityOrderStateTobeRefresh = bidActivityOrderStateTobeRefresh;
    this.bidLogisticsCompany = bidLogisticsCompany;
    this.bidLogisticsId = bidLogisticsId;
    this.bidRecyclerView = bidRecyclerView;
    this.btnCopy = btnCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML have no parent to resolve
   * against and are ignored.
   */
  @NonNull
  public static BidActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent, and bind gets the right view. The parent is still used to build layout params.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bid_activity_order_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order and leaves the labelled block at the first one missing. For
   * example, if the toolbar is found but no view has the loading layout id, id still holds the
   * loading layout id when the block ends.
   */
  @NonNull
  public static BidActivityOrderLogisticsBinding bind(@NonNull View rootView) {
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

      id = R.id.bid_logistics_company;
      TextView bidLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (bidLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.bid_logistics_id;
      TextView bidLogisticsId = ViewBindings.findChildViewById(rootView, id);
      if (bidLogisticsId == null) {
        break missingId;
      }

      id = R.id.bid_recycler_view;
      RecyclerView bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      return new BidActivityOrderLogisticsBinding((LinearLayout) rootView,
          bidActivityOrderStateCustomTool, bidActivityOrderStateLoadingLayout,
          bidActivityOrderStateTobeRefresh, bidLogisticsCompany, bidLogisticsId, bidRecyclerView,
          btnCopy);
    }
    // This is reached only through a break, so id names the view that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
