/*
 * Binds the bid_item_list_operate_view layout, whose root is a LinearLayout, to nine typed child
 * views. inflate produces the view tree and hands its root to bind. bind resolves the nine ids one
 * after another and either builds the binding or throws, naming the first id it could not find.
 * The constructor only stores references, so callers get an instance through inflate or bind and
 * then read the public final fields directly.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemListOperateViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is the view a caller adds to a container or returns as the
   * row's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidAmount;

  @NonNull
  public final TextView bidFirstPrice;

  @NonNull
  public final TextView bidIdentify;

  @NonNull
  public final RelativeLayout bidMainContent;

  @NonNull
  public final TextView bidOperateBtn;

  @NonNull
  public final TextView bidPrice;

  @NonNull
  public final ImageView bidStatusImage;

  @NonNull
  public final TextView bidTime;

  @NonNull
  public final TextView bidTitle;

  private BidItemListOperateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidAmount, @NonNull TextView bidFirstPrice,
      @NonNull TextView bidIdentify, @NonNull RelativeLayout bidMainContent,
      @NonNull TextView bidOperateBtn, @NonNull TextView bidPrice,
      @NonNull ImageView bidStatusImage, @NonNull TextView bidTime, @NonNull TextView bidTitle) {
    this.rootView = rootView;
    this.bidAmount = bidAmount;
    this.bidFirstPrice = bidFirstPrice;
    this.bidIdentify = bidIdentify;
    this.bidMainContent = bidMainContent;
    this.bidOperateBtn = bidOperateBtn;
    this.bidPrice = bidPrice;
    this.bidStatusImage = bidStatusImage;
    this.bidTime = bidTime;
    this.bidTitle = bidTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemListOperateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemListOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false; the parent contributes only layout parameters, and
    // the optional add happens below.
    View root = inflater.inflate(R.layout.bid_item_list_operate_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemListOperateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bid_amount;
      // The search covers only views beneath rootView, so a matching id elsewhere in the window is
      // ignored; the result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of being reported missing.
      TextView bidAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidAmount == null) {
        break missingId;
      }

      id = R.id.bid_first_price;
      TextView bidFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidFirstPrice == null) {
        break missingId;
      }

      id = R.id.bid_identify;
      TextView bidIdentify = ViewBindings.findChildViewById(rootView, id);
      if (bidIdentify == null) {
        break missingId;
      }

      id = R.id.bid_main_content;
      RelativeLayout bidMainContent = ViewBindings.findChildViewById(rootView, id);
      if (bidMainContent == null) {
        break missingId;
      }

      id = R.id.bid_operate_btn;
      TextView bidOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidOperateBtn == null) {
        break missingId;
      }

      id = R.id.bid_price;
      TextView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.bid_status_image;
      ImageView bidStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (bidStatusImage == null) {
        break missingId;
      }

      id = R.id.bid_time;
      TextView bidTime = ViewBindings.findChildViewById(rootView, id);
      if (bidTime == null) {
        break missingId;
      }

      id = R.id.bid_title;
      TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BidItemListOperateViewBinding((LinearLayout) rootView, bidAmount, bidFirstPrice,
          bidIdentify, bidMainContent, bidOperateBtn, bidPrice, bidStatusImage, bidTime, bidTitle);
    }
    // Lookups stop at the first miss: if bid_amount through bid_price resolve but bid_status_image
    // does not, bid_time and bid_title are never searched and the message names bid_status_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
