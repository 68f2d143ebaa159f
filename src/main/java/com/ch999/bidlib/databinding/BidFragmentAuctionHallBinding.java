/*
 * Binds the bid_fragment_auction_hall layout to a holder for its LinearLayout root, a
 * CustomToolBar, a TabLayout, a ViewPager and a plain View. Both inflate overloads funnel into
 * bind, so a binding from inflate and one from an existing view get the same lookup and
 * validation. The fields are final and set once, so the holder never looks the views up again
 * after bind.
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

public final class BidFragmentAuctionHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar bidFragmentAuctionHallCustomTool;

  @NonNull
  public final TabLayout bidFragmentAuctionHallTab;

  @NonNull
  public final ViewPager bidFragmentAuctionHallViewPager;

  /**
   * This field is typed as View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View fakeStatusBar;

  private BidFragmentAuctionHallBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidFragmentAuctionHallCustomTool,
      @NonNull TabLayout bidFragmentAuctionHallTab,
      @NonNull ViewPager bidFragmentAuctionHallViewPager, @NonNull View fakeStatusBar) {
    this.rootView = rootView;
    this.bidFragmentAuctionHallCustomTool = bidFragmentAuctionHallCustomTool;
    this.bidFragmentAuctionHallTab = bidFragmentAuctionHallTab;
    this.bidFragmentAuctionHallViewPager = bidFragmentAuctionHallViewPager;
    this.fakeStatusBar = fakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentAuctionHallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the XML layout_*
    // attributes on the root have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentAuctionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_fragment_auction_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentAuctionHallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.bid_fragment_auction_hall_customTool;
      CustomToolBar bidFragmentAuctionHallCustomTool = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentAuctionHallCustomTool == null) {
        break missingId;
      }

      id = R.id.bid_fragment_auction_hall_tab;
      TabLayout bidFragmentAuctionHallTab = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentAuctionHallTab == null) {
        break missingId;
      }

      id = R.id.bid_fragment_auction_hall_view_pager;
      ViewPager bidFragmentAuctionHallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentAuctionHallViewPager == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      return new BidFragmentAuctionHallBinding((LinearLayout) rootView,
          bidFragmentAuctionHallCustomTool, bidFragmentAuctionHallTab,
          bidFragmentAuctionHallViewPager, fakeStatusBar);
    }
    // getResourceName returns a package:type/entry string. For example, if the fake_status_bar
    // lookup fails, the message ends in id/fake_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
