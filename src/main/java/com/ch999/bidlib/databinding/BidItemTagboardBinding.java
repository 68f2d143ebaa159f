/*
 * Binds a tag board item, a LinearLayout with an icon image and a text label. The inflate
 * overloads create the views and pass the root to bind. Bind finds the icon and then the text, and
 * returns a binding holding both or throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemTagboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bidTagboardIcon;

  @NonNull
  public final TextView bidTagboardText;

  private BidItemTagboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bidTagboardIcon, @NonNull TextView bidTagboardText) {
    this.rootView = rootView;
    this.bidTagboardIcon = bidTagboardIcon;
    this.bidTagboardText = bidTagboardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemTagboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemTagboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; actual attaching happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.bid_item_tagboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemTagboardBinding bind(@NonNull View rootView) {
    int id;
    // If bid_tagboard_icon is absent, bid_tagboard_text is never searched, and id still holds the
    // icon's ID for the exception message.
    missingId: {
      id = R.id.bid_tagboard_icon;
      ImageView bidTagboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bidTagboardIcon == null) {
        break missingId;
      }

      id = R.id.bid_tagboard_text;
      TextView bidTagboardText = ViewBindings.findChildViewById(rootView, id);
      if (bidTagboardText == null) {
        break missingId;
      }

      return new BidItemTagboardBinding((LinearLayout) rootView, bidTagboardIcon, bidTagboardText);
    }
    // Turns the failing numeric ID into its resource name, so the NullPointerException message
    // identifies which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
