/*
 * Binds the home message item layout, a FrameLayout root with an image, title, content and date
 * texts, and a divider declared as a TextView. Both inflate overloads funnel into bind, which
 * finds the five children by id in order. On the first absent one it throws a NullPointerException
 * whose message carries that id's resource name. Otherwise it returns a holder with final fields,
 * exposed through getRoot and the public views.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemHomeMessageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bidItemMessageImg;

  @NonNull
  public final TextView bidMessageContent;

  @NonNull
  public final TextView bidMessageDate;

  @NonNull
  public final TextView bidMessageTitle;

  /**
   * Declared as a TextView, so the view with order_logs_divider must be a TextView or subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView orderLogsDivider;

  private BidItemHomeMessageViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bidItemMessageImg, @NonNull TextView bidMessageContent,
      @NonNull TextView bidMessageDate, @NonNull TextView bidMessageTitle,
      @NonNull TextView orderLogsDivider) {
    this.rootView = rootView;
    this.bidItemMessageImg = bidItemMessageImg;
    this.bidMessageContent = bidMessageContent;
    this.bidMessageDate = bidMessageDate;
    this.bidMessageTitle = bidMessageTitle;
    this.orderLogsDivider = orderLogsDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the result is not attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bid_item_home_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeMessageViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if both the image and the date are missing, id stops at R.id.bid_item_message_img,
    // and the date is never checked.
    missingId: {
      id = R.id.bid_item_message_img;
      ImageView bidItemMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (bidItemMessageImg == null) {
        break missingId;
      }

      id = R.id.bid_message_content;
      TextView bidMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bidMessageContent == null) {
        break missingId;
      }

      id = R.id.bid_message_date;
      TextView bidMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (bidMessageDate == null) {
        break missingId;
      }

      id = R.id.bid_message_title;
      TextView bidMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidMessageTitle == null) {
        break missingId;
      }

      id = R.id.order_logs_divider;
      TextView orderLogsDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLogsDivider == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new BidItemHomeMessageViewBinding((FrameLayout) rootView, bidItemMessageImg,
          bidMessageContent, bidMessageDate, bidMessageTitle, orderLogsDivider);
    }
    // The message reads "Missing required view with ID: " followed by the resolved name of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
