/*
 * Binds the bid_activity_new_account_detail layout, rooted in a LinearLayout, to seven views: a
 * CustomToolBar, a LoadingLayout, a TextImageView, a SwipeToLoadLayout, a DefaultRefreshFooter, a
 * DefaultRefreshHeader and a RecyclerView. Both inflate overloads hand the inflated root to bind.
 * bind returns a binding only when every id is found; otherwise it throws a NullPointerException
 * carrying the first missing id's resource name.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.commonUI.DefaultRefreshFooter;
import com.ch999.commonUI.DefaultRefreshHeader;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;

public final class BidActivityNewAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextImageView selectDateTv;

  @NonNull
  public final SwipeToLoadLayout swipeLoadLayout;

  /**
   * Header, footer and swipe target are separate fields, each found by its own id. bind only
   * requires that each id exist somewhere under the root, not where it sits relative to
   * swipeLoadLayout.
   */
  @NonNull
  public final DefaultRefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final DefaultRefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  /**
   * Called only from bind, and the argument order there must match these parameters one for one.
   */
  private BidActivityNewAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar customTool, @NonNull LoadingLayout loadingLayout,
      @NonNull TextImageView selectDateTv, @NonNull SwipeToLoadLayout swipeLoadLayout,
      @NonNull DefaultRefreshFooter swipeLoadMoreFooter,
      @NonNull DefaultRefreshHeader swipeRefreshHeader, @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.customTool = customTool;
    this.loadingLayout = loadingLayout;
    this.selectDateTv = selectDateTv;
    this.swipeLoadLayout = swipeLoadLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityNewAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityNewAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The explicit addView
    // below attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.bid_activity_new_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all seven ids beneath it; a different root type fails the
   * final cast with ClassCastException.
   */
  @NonNull
  public static BidActivityNewAccountDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the error path names the right view. The first
      // absent id in this order, starting at custom_tool, is the one reported.
      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.select_date_tv;
      TextImageView selectDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTv == null) {
        break missingId;
      }

      id = R.id.swipe_load_layout;
      SwipeToLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      DefaultRefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      DefaultRefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view, so every constructor argument is
      // non-null.
      return new BidActivityNewAccountDetailBinding((LinearLayout) rootView, customTool,
          loadingLayout, selectDateTv, swipeLoadLayout, swipeLoadMoreFooter, swipeRefreshHeader,
          swipeTarget);
    }
    // The message carries the package:id/entry name, for example one ending in id/swipe_target if
    // the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
