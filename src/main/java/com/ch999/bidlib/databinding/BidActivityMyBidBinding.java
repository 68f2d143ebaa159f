/*
 * Binds the bid_activity_my_bid layout, whose root is a LinearLayout, to a TabLayout, a ViewPager
 * and a CustomToolBar. Either inflate overload ends in bind, which finds each view by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

public final class BidActivityMyBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout bidTabLayout;

  @NonNull
  public final ViewPager bidViewPager;

  @NonNull
  public final CustomToolBar customTool;

  private BidActivityMyBidBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout bidTabLayout, @NonNull ViewPager bidViewPager,
      @NonNull CustomToolBar customTool) {
    this.rootView = rootView;
    this.bidTabLayout = bidTabLayout;
    this.bidViewPager = bidViewPager;
    this.customTool = customTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityMyBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityMyBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, so bind receives the inflated root rather than
    // parent. Attaching happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bid_activity_my_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tab layout, view pager, toolbar; if several views are absent, the
   * exception names the earliest of them.
   */
  @NonNull
  public static BidActivityMyBidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bid_tab_layout;
      TabLayout bidTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidTabLayout == null) {
        break missingId;
      }

      id = R.id.bid_view_pager;
      ViewPager bidViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bidViewPager == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every lookup succeeded.
      return new BidActivityMyBidBinding((LinearLayout) rootView, bidTabLayout, bidViewPager,
          customTool);
    }
    // getResourceName gives the full package:id/entry form, for example a message ending in
    // id/custom_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
