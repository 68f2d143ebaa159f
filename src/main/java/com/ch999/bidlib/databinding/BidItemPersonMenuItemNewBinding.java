/*
 * Binds the bid_item_person_menu_item_new layout: a TextImageView and an AppCompatTextView under a
 * ConstraintLayout root. It shares the id bid_card_item_text with BidItemPersonMenuItemBinding.
 * Unlike that class, bind here expects a ConstraintLayout root and a text_labelsNumber view, and
 * does not look for bid_card_item_img.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;

public final class BidItemPersonMenuItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView bidCardItemText;

  /**
   * Typed AppCompatTextView; a view under text_labelsNumber that is not an AppCompatTextView or a
   * subclass fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView textLabelsNumber;

  private BidItemPersonMenuItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView bidCardItemText, @NonNull AppCompatTextView textLabelsNumber) {
    this.rootView = rootView;
    this.bidCardItemText = bidCardItemText;
    this.textLabelsNumber = textLabelsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemPersonMenuItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemPersonMenuItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after detached inflation; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_person_menu_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemPersonMenuItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing id, and id still names it when the exception is built.
    missingId: {
      id = R.id.bid_card_item_text;
      TextImageView bidCardItemText = ViewBindings.findChildViewById(rootView, id);
      if (bidCardItemText == null) {
        break missingId;
      }

      id = R.id.text_labelsNumber;
      AppCompatTextView textLabelsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLabelsNumber == null) {
        break missingId;
      }

      return new BidItemPersonMenuItemNewBinding((ConstraintLayout) rootView, bidCardItemText,
          textLabelsNumber);
    }
    // Example: with bid_card_item_text present but text_labelsNumber absent, the message names
    // text_labelsNumber in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
