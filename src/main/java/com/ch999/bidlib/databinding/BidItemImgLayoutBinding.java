/*
 * Binds bid_item_img_layout, a LinearLayout root holding an ImageView under R.id.bid_img_part and
 * a TextView under R.id.bid_tv_part. The inflate overloads create the tree unattached, optionally
 * add it to parent, and pass it to bind, which looks up the image first and the text second.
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

public final class BidItemImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bidImgPart;

  @NonNull
  public final TextView bidTvPart;

  private BidItemImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bidImgPart,
      @NonNull TextView bidTvPart) {
    this.rootView = rootView;
    this.bidImgPart = bidImgPart;
    this.bidTvPart = bidTvPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the view returned for bind; parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.bid_item_img_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemImgLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bid_img_part;
      ImageView bidImgPart = ViewBindings.findChildViewById(rootView, id);
      if (bidImgPart == null) {
        break missingId;
      }

      // Checked only after bid_img_part was found; if both children are missing, the message names
      // bid_img_part.
      id = R.id.bid_tv_part;
      TextView bidTvPart = ViewBindings.findChildViewById(rootView, id);
      if (bidTvPart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BidItemImgLayoutBinding((LinearLayout) rootView, bidImgPart, bidTvPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
