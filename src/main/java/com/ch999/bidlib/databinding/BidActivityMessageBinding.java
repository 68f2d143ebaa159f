/*
 * Binds the bid_activity_message layout, rooted in a LinearLayout, to seven typed fields: a
 * LoadingLayout, a RecyclerView, a SmartRefreshLayout, a plain View, an ImageView, a
 * RelativeLayout and a TextView. Both inflate overloads finish in bind, which resolves every id in
 * turn. It either builds the binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout bidFragmentMessageLoadinglayout;

  @NonNull
  public final RecyclerView bidFragmentMessageRecycler;

  @NonNull
  public final SmartRefreshLayout bidFragmentMessageRefresh;

  /**
   * Typed as plain View, so whatever widget carries fake_status_bar in the layout is accepted by
   * bind.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mdToolbar;

  @NonNull
  public final TextView title;

  private BidActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout bidFragmentMessageLoadinglayout,
      @NonNull RecyclerView bidFragmentMessageRecycler,
      @NonNull SmartRefreshLayout bidFragmentMessageRefresh, @NonNull View fakeStatusBar,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mdToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.bidFragmentMessageLoadinglayout = bidFragmentMessageLoadinglayout;
    this.bidFragmentMessageRecycler = bidFragmentMessageRecycler;
    this.bidFragmentMessageRefresh = bidFragmentMessageRefresh;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.mdToolbar = mdToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the inflated root rather than
    // parent. The addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.bid_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with all seven ids somewhere beneath it. A root of
   * another type passes the lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static BidActivityMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so when the block is left early it still names the view
      // that was not found. If both iv_back and title are missing, iv_back is reported because it
      // is looked up first.
      id = R.id.bid_fragment_message_loadinglayout;
      LoadingLayout bidFragmentMessageLoadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageLoadinglayout == null) {
        break missingId;
      }

      id = R.id.bid_fragment_message_recycler;
      RecyclerView bidFragmentMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageRecycler == null) {
        break missingId;
      }

      id = R.id.bid_fragment_message_refresh;
      SmartRefreshLayout bidFragmentMessageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageRefresh == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      RelativeLayout mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BidActivityMessageBinding((LinearLayout) rootView,
          bidFragmentMessageLoadinglayout, bidFragmentMessageRecycler, bidFragmentMessageRefresh,
          fakeStatusBar, ivBack, mdToolbar, title);
    }
    // getResourceName yields the package:id/entry form, giving for example a message ending in
    // id/md_toolbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
