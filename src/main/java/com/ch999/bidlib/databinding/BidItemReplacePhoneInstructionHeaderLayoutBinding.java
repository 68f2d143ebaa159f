/*
 * Gives typed access to a header layout: title, tips, instruction and replace-phone text views
 * plus a view named lineView, all under a ConstraintLayout root. inflate builds
 * bid_item_replace_phone_instruction_header_layout and passes its root to bind. bind looks up
 * instruction_tv, line_view, replace_phone_tv, tips_tv and title_tv in that order and throws with
 * the resource name of the first one absent. Every field is public and final, fixed in the private
 * constructor.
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

public final class BidItemReplacePhoneInstructionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView replacePhoneTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  private BidItemReplacePhoneInstructionHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instructionTv, @NonNull View lineView, @NonNull TextView replacePhoneTv,
      @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.instructionTv = instructionTv;
    this.lineView = lineView;
    this.replacePhoneTv = replacePhoneTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemReplacePhoneInstructionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemReplacePhoneInstructionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_item_replace_phone_instruction_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemReplacePhoneInstructionHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.instruction_tv;
      // The lookup order follows the field order, so when several children are missing the error
      // reports the earliest one in this sequence.
      TextView instructionTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.replace_phone_tv;
      TextView replacePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (replacePhoneTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups have succeeded by now; a root that is not a ConstraintLayout still fails
      // on this cast with ClassCastException.
      return new BidItemReplacePhoneInstructionHeaderLayoutBinding((ConstraintLayout) rootView,
          instructionTv, lineView, replacePhoneTv, tipsTv, titleTv);
    }
    // Getting here means a lookup broke out of the block, so the message names one of the five
    // child ids, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
