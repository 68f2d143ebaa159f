/*
 * Binds the close icon, the RecyclerView and the title of bid_dialog_select_delivery, under a
 * LinearLayout root, to typed final fields. Both inflate overloads finish in bind. bind checks the
 * three children in order and throws an exception naming the first absent one. Its ids
 * bid_btn_close and bid_recycler_view are also used by the reason-tag binding, but each lookup
 * only searches the root it is given.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogSelectDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bidBtnClose;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances only come from bind after all three views are found.
   */
  private BidDialogSelectDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bidBtnClose, @NonNull RecyclerView bidRecyclerView,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.bidBtnClose = bidBtnClose;
    this.bidRecyclerView = bidRecyclerView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogSelectDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogSelectDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.bid_dialog_select_delivery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogSelectDeliveryBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // With both the list and the title missing, the break happens at bid_recycler_view, so that id
    // is the one reported.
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

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new BidDialogSelectDeliveryBinding((LinearLayout) rootView, bidBtnClose,
          bidRecyclerView, dialogTitle);
    }
    // The resource name makes the message show which view was absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
