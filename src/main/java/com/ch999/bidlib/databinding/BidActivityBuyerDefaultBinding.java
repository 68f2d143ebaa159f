/*
 * Holds typed references to a tab strip, a toolbar and a ViewPager inside a LinearLayout root, so
 * callers can use these views without doing their own id lookups. Both inflate overloads load
 * R.layout.bid_activity_buyer_default and pass the inflated root to bind. bind looks up the three
 * child ids in a fixed order. It either builds the binding or throws an exception naming the first
 * id it could not find. The fields are final and set only by the private constructor, so an
 * instance can only come from bind.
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
import com.flyco.tablayout.SlidingTabLayout;

public final class BidActivityBuyerDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its declared type is the type bind casts the root view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout bidActivityBuyerDefaultTab;

  @NonNull
  public final CustomToolBar bidActivityBuyerDefaultToolbar;

  @NonNull
  public final ViewPager bidActivityBuyerDefaultViewPager;

  private BidActivityBuyerDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout bidActivityBuyerDefaultTab,
      @NonNull CustomToolBar bidActivityBuyerDefaultToolbar,
      @NonNull ViewPager bidActivityBuyerDefaultViewPager) {
    this.rootView = rootView;
    this.bidActivityBuyerDefaultTab = bidActivityBuyerDefaultTab;
    this.bidActivityBuyerDefaultToolbar = bidActivityBuyerDefaultToolbar;
    this.bidActivityBuyerDefaultViewPager = bidActivityBuyerDefaultViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityBuyerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityBuyerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters. Attaching
    // happens through addView below, which means a true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bid_activity_buyer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityBuyerDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Because id
    // is reassigned before each lookup, it holds the id that was just tried when a break happens.
    missingId: {
      id = R.id.bid_activity_buyer_default_tab;
      SlidingTabLayout bidActivityBuyerDefaultTab = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityBuyerDefaultTab == null) {
        break missingId;
      }

      id = R.id.bid_activity_buyer_default_toolbar;
      CustomToolBar bidActivityBuyerDefaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityBuyerDefaultToolbar == null) {
        break missingId;
      }

      id = R.id.bid_activity_buyer_default_view_pager;
      ViewPager bidActivityBuyerDefaultViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityBuyerDefaultViewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BidActivityBuyerDefaultBinding((LinearLayout) rootView, bidActivityBuyerDefaultTab,
          bidActivityBuyerDefaultToolbar, bidActivityBuyerDefaultViewPager);
    }
    // Converts the numeric id into its full package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
