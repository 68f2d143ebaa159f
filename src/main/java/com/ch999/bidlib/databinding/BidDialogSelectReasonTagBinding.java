/*
 * Binds the close icon and RecyclerView of bid_dialog_select_reason_tag, under a LinearLayout
 * root, to typed final fields. Either inflate overload passes the new tree to bind. bind requires
 * both views and throws an exception naming the first one not found.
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

import com.ch999.bidlib.R;

public final class BidDialogSelectReasonTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bidBtnClose;

  @NonNull
  public final RecyclerView bidRecyclerView;

  /**
   * Private, so a binding is only made by bind once both views are present.
   */
  private BidDialogSelectReasonTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bidBtnClose, @NonNull RecyclerView bidRecyclerView) {
    this.rootView = rootView;
    this.bidBtnClose = bidBtnClose;
    this.bidRecyclerView = bidRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogSelectReasonTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogSelectReasonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.bid_dialog_select_reason_tag, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogSelectReasonTagBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The close button is checked first, so a layout missing both views reports bid_btn_close.
    missingId: {
      id = R.id.bid_btn_close;
      ImageView bidBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (bidBtnClose == null) {
        break missingId;
      }

      id = R.id.bid_recycler_view;
      RecyclerView bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidRecyclerView == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout for this cast to succeed.
      return new BidDialogSelectReasonTagBinding((LinearLayout) rootView, bidBtnClose,
          bidRecyclerView);
    }
    // getResourceName makes the failed id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
