/*
 * Binds the four required children of bid_dialog_order_select_address, under a ConstraintLayout
 * root, to typed final fields. Both inflate overloads end in bind. bind looks up the close icon,
 * the list, the add text and the title in that order, then either builds the instance or throws an
 * exception naming the first absent id. This class sets no adapter or layout manager on the
 * RecyclerView field.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogOrderSelectAddressBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderSelectAddressClose;

  @NonNull
  public final RecyclerView rvOrderSelectAddress;

  @NonNull
  public final TextView tvOrderSelectAddressAdd;

  @NonNull
  public final TextView tvOrderSelectAddressTitle;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private BidDialogOrderSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderSelectAddressClose, @NonNull RecyclerView rvOrderSelectAddress,
      @NonNull TextView tvOrderSelectAddressAdd, @NonNull TextView tvOrderSelectAddressTitle) {
    this.rootView = rootView;
    this.ivOrderSelectAddressClose = ivOrderSelectAddressClose;
    this.rvOrderSelectAddress = rvOrderSelectAddress;
    this.tvOrderSelectAddressAdd = tvOrderSelectAddressAdd;
    this.tvOrderSelectAddressTitle = tvOrderSelectAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogOrderSelectAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not applied until the view is put
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogOrderSelectAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent; attaching is handled in the next step.
    View root = inflater.inflate(R.layout.bid_dialog_order_select_address, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogOrderSelectAddressBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If only tv_order_select_address_add is missing, the first two lookups succeed, id then holds
    // that add id, and the break carries it to the error path below.
    missingId: {
      id = R.id.iv_order_select_address_close;
      ImageView ivOrderSelectAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSelectAddressClose == null) {
        break missingId;
      }

      id = R.id.rv_order_select_address;
      RecyclerView rvOrderSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_select_address_add;
      TextView tvOrderSelectAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSelectAddressAdd == null) {
        break missingId;
      }

      id = R.id.tv_order_select_address_title;
      TextView tvOrderSelectAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSelectAddressTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new BidDialogOrderSelectAddressBinding((ConstraintLayout) rootView,
          ivOrderSelectAddressClose, rvOrderSelectAddress, tvOrderSelectAddressAdd,
          tvOrderSelectAddressTitle);
    }
    // Converts the failed id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
