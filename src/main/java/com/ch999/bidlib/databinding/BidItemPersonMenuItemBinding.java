/*
 * Binds the bid_item_person_menu_item layout: an ImageView and a TextImageView under a FrameLayout
 * root. inflate builds the layout, and bind resolves both ids before building the object. If
 * either is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;

public final class BidItemPersonMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bidCardItemImg;

  /**
   * Declared as TextImageView, so the view under bid_card_item_text must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextImageView bidCardItemText;

  private BidItemPersonMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bidCardItemImg, @NonNull TextImageView bidCardItemText) {
    this.rootView = rootView;
    this.bidCardItemImg = bidCardItemImg;
    this.bidCardItemText = bidCardItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemPersonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemPersonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_person_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemPersonMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing bid_card_item_img stops the search before bid_card_item_text is checked, so only
    // the first absent id is reported.
    missingId: {
      id = R.id.bid_card_item_img;
      ImageView bidCardItemImg = ViewBindings.findChildViewById(rootView, id);
      if (bidCardItemImg == null) {
        break missingId;
      }

      id = R.id.bid_card_item_text;
      TextImageView bidCardItemText = ViewBindings.findChildViewById(rootView, id);
      if (bidCardItemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new BidItemPersonMenuItemBinding((FrameLayout) rootView, bidCardItemImg,
          bidCardItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
