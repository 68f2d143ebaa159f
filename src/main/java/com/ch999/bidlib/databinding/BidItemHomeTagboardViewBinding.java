/*
 * Binds bid_item_home_tagboard_view: a FrameLayout root holding one RecyclerView under
 * R.id.bid_tagboard_recycler_view, obtained either by inflating the layout or by binding a view
 * tree that already exists.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemHomeTagboardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bidTagboardRecyclerView;

  private BidItemHomeTagboardViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bidTagboardRecyclerView) {
    this.rootView = rootView;
    this.bidTagboardRecyclerView = bidTagboardRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeTagboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeTagboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; attaching is left to
    // the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_home_tagboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeTagboardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bid_tagboard_recycler_view;
      RecyclerView bidTagboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidTagboardRecyclerView == null) {
        break missingId;
      }

      // The single lookup succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new BidItemHomeTagboardViewBinding((FrameLayout) rootView, bidTagboardRecyclerView);
    }
    // id is assigned only once, so reaching here always means the message names
    // bid_tagboard_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
