/*
 * Wraps the instruction item layout, a ConstraintLayout root holding a title text, a dot view and
 * a content text, so callers reach those children through final fields. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each required child by ID and either
 * returns a filled binding or throws naming the first ID it could not find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemReplacePhoneInstructionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View titleDotView;

  @NonNull
  public final TextView titleTv;

  private BidItemReplacePhoneInstructionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull View titleDotView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleDotView = titleDotView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemReplacePhoneInstructionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemReplacePhoneInstructionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout's
    // own root; it is then added by hand. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bid_item_replace_phone_instruction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemReplacePhoneInstructionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the missing child. For example, if content_tv is found but title_dot_view is not,
    // title_tv is never searched and the message names title_dot_view.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_dot_view;
      View titleDotView = ViewBindings.findChildViewById(rootView, id);
      if (titleDotView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BidItemReplacePhoneInstructionLayoutBinding((ConstraintLayout) rootView, contentTv,
          titleDotView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
