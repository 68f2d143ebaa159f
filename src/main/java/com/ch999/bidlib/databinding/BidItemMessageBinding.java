/*
 * Binds the bid_item_message layout to seven fields: six found among the root's descendants and
 * one that is the root LinearLayout itself. inflate creates the tree and delegates to bind. bind
 * checks each required child in order and throws a NullPointerException naming the first absent
 * id. The constructor is private, so a built instance has every field populated.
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

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidItemMessageBottom;

  @NonNull
  public final ImageView bidItemMessageImg;

  @NonNull
  public final RoundButton bidItemMessageTime;

  @NonNull
  public final TextView bidItemMessageTop;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout bidItemMessageView;

  @NonNull
  public final TextView bidMessageContent;

  @NonNull
  public final TextView bidMessageTitle;

  private BidItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidItemMessageBottom, @NonNull ImageView bidItemMessageImg,
      @NonNull RoundButton bidItemMessageTime, @NonNull TextView bidItemMessageTop,
      @NonNull LinearLayout bidItemMessageView, @NonNull TextView bidMessageContent,
      @NonNull TextView bidMessageTitle) {
    this.rootView = rootView;
    this.bidItemMessageBottom = bidItemMessageBottom;
    this.bidItemMessageImg = bidItemMessageImg;
    this.bidItemMessageTime = bidItemMessageTime;
    this.bidItemMessageTop = bidItemMessageTop;
    this.bidItemMessageView = bidItemMessageView;
    this.bidMessageContent = bidMessageContent;
    this.bidMessageTitle = bidMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null or the
    // addView below throws.
    View root = inflater.inflate(R.layout.bid_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bid_item_message_bottom;
      TextView bidItemMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (bidItemMessageBottom == null) {
        break missingId;
      }

      id = R.id.bid_item_message_img;
      ImageView bidItemMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (bidItemMessageImg == null) {
        break missingId;
      }

      id = R.id.bid_item_message_time;
      // The lookup result is cast to RoundButton, so a view of a different class under this id
      // throws ClassCastException rather than taking the missing-view path.
      RoundButton bidItemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (bidItemMessageTime == null) {
        break missingId;
      }

      id = R.id.bid_item_message_top;
      TextView bidItemMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (bidItemMessageTop == null) {
        break missingId;
      }

      // The root is used directly, so there is no lookup and no null check; id still holds
      // R.id.bid_item_message_top here, and each later lookup overwrites it before any throw.
      LinearLayout bidItemMessageView = (LinearLayout) rootView;

      id = R.id.bid_message_content;
      TextView bidMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bidMessageContent == null) {
        break missingId;
      }

      id = R.id.bid_message_title;
      TextView bidMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidMessageTitle == null) {
        break missingId;
      }

      // rootView and bidItemMessageView receive the same reference; the cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new BidItemMessageBinding((LinearLayout) rootView, bidItemMessageBottom, bidItemMessageImg,
          bidItemMessageTime, bidItemMessageTop, bidItemMessageView, bidMessageContent,
          bidMessageTitle);
    }
    // If the first four lookups succeed but bid_message_content is missing, id is
    // R.id.bid_message_content and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
