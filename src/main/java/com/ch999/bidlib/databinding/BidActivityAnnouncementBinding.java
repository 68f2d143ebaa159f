/*
 * Turns the announcement layout, whose root is a LinearLayout, into typed references to a toolbar,
 * a list, a refresh container and a loading wrapper. The one-argument inflate delegates to the
 * three-argument form, which builds the tree and passes it to bind. bind checks the four children
 * by ID in declaration order and builds the holder only when every one is found. The first ID that
 * cannot be found is reported in a NullPointerException, and no holder is created.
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

public final class BidActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar bidActivityAnnouncementCustomTool;

  @NonNull
  public final RecyclerView bidActivityAnnouncementRecycler;

  @NonNull
  public final SmartRefreshLayout bidActivityAnnouncementRefresh;

  @NonNull
  public final LoadingLayout bidFragmentMessageLoadinglayout;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private BidActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidActivityAnnouncementCustomTool,
      @NonNull RecyclerView bidActivityAnnouncementRecycler,
      @NonNull SmartRefreshLayout bidActivityAnnouncementRefresh,
      @NonNull LoadingLayout bidFragmentMessageLoadinglayout) {
    this.rootView = rootView;
    this.bidActivityAnnouncementCustomTool = bidActivityAnnouncementCustomTool;
    this.bidActivityAnnouncementRecycler = bidActivityAnnouncementRecycler;
    this.bidActivityAnnouncementRefresh = bidActivityAnnouncementRefresh;
    this.bidFragmentMessageLoadinglayout = bidFragmentMessageLoadinglayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent; addView then
    // attaches it only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.bid_activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id before searching, so the exception after this block names
    // exactly the view that was missing.
    missingId: {
      id = R.id.bid_activity_announcement_customTool;
      // The search covers the children of rootView and their descendants; the root itself never
      // matches.
      CustomToolBar bidActivityAnnouncementCustomTool = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityAnnouncementCustomTool == null) {
        break missingId;
      }

      id = R.id.bid_activity_announcement_recycler;
      RecyclerView bidActivityAnnouncementRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityAnnouncementRecycler == null) {
        break missingId;
      }

      id = R.id.bid_activity_announcement_refresh;
      SmartRefreshLayout bidActivityAnnouncementRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityAnnouncementRefresh == null) {
        break missingId;
      }

      id = R.id.bid_fragment_message_loadinglayout;
      LoadingLayout bidFragmentMessageLoadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageLoadinglayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound tree has a
      // different root type.
      return new BidActivityAnnouncementBinding((LinearLayout) rootView,
          bidActivityAnnouncementCustomTool, bidActivityAnnouncementRecycler,
          bidActivityAnnouncementRefresh, bidFragmentMessageLoadinglayout);
    }
    // Example: if bid_activity_announcement_refresh is missing, the two lookups before it have
    // succeeded, id holds its ID, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
