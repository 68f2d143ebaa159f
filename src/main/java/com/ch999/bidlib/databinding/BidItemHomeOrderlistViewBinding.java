/*
 * Wraps bid_item_home_orderlist_view under a LinearLayout root, exposing an ImageView, a nested
 * LinearLayout, a RecyclerView and a CustomBoldTextView from com.ch999.bidbase.view. The inflate
 * overloads build the tree and delegate to bind, which checks the four ids in declaration order
 * and either returns a holder with every child set or throws NullPointerException naming the first
 * id it could not find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidlib.R;

public final class BidItemHomeOrderlistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNopayorderTitleicon;

  @NonNull
  public final LinearLayout llNopayorderViewmore;

  @NonNull
  public final RecyclerView rvOrderlist;

  @NonNull
  public final CustomBoldTextView tvNopayorderMore;

  private BidItemHomeOrderlistViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNopayorderTitleicon, @NonNull LinearLayout llNopayorderViewmore,
      @NonNull RecyclerView rvOrderlist, @NonNull CustomBoldTextView tvNopayorderMore) {
    this.rootView = rootView;
    this.ivNopayorderTitleicon = ivNopayorderTitleicon;
    this.llNopayorderViewmore = llNopayorderViewmore;
    this.rvOrderlist = rvOrderlist;
    this.tvNopayorderMore = tvNopayorderMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeOrderlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeOrderlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; the addView below
    // does any attaching, so bind never sees parent.
    View root = inflater.inflate(R.layout.bid_item_home_orderlist_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeOrderlistViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_nopayorder_titleicon;
      ImageView ivNopayorderTitleicon = ViewBindings.findChildViewById(rootView, id);
      if (ivNopayorderTitleicon == null) {
        break missingId;
      }

      id = R.id.ll_nopayorder_viewmore;
      LinearLayout llNopayorderViewmore = ViewBindings.findChildViewById(rootView, id);
      if (llNopayorderViewmore == null) {
        break missingId;
      }

      id = R.id.rv_orderlist;
      RecyclerView rvOrderlist = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderlist == null) {
        break missingId;
      }

      id = R.id.tv_nopayorder_more;
      CustomBoldTextView tvNopayorderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNopayorderMore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here rather than the missing-view NullPointerException.
      return new BidItemHomeOrderlistViewBinding((LinearLayout) rootView, ivNopayorderTitleicon,
          llNopayorderViewmore, rvOrderlist, tvNopayorderMore);
    }
    // getResourceName turns the int id into its package:type/name form, so when only the
    // RecyclerView is absent the message ends with the name of rv_orderlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
