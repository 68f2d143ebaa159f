/*
 * Binds the bid_item_my_bid layout, rooted at a LinearLayout, to an image view, an overlay image
 * and seven text views. inflate builds the tree without attaching it, optionally adds it to a
 * parent, then calls bind. bind resolves the nine ids in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Only bind reaches the private
 * constructor, so each public field is non-null on a returned binding.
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
import com.dorvarex.shapeimageview.ShapeImageView;

public final class BidItemMyBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeImageView, so the layout must declare that class under bid_img.
   */
  @NonNull
  public final ShapeImageView bidImg;

  @NonNull
  public final TextView bidKindText;

  @NonNull
  public final TextView bidNum;

  @NonNull
  public final TextView bidOperateBtn;

  @NonNull
  public final ImageView bidOverImg;

  @NonNull
  public final TextView bidPrice;

  @NonNull
  public final TextView bidTime;

  @NonNull
  public final TextView bidTimeText;

  @NonNull
  public final TextView bidTitle;

  private BidItemMyBidBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView bidImg,
      @NonNull TextView bidKindText, @NonNull TextView bidNum, @NonNull TextView bidOperateBtn,
      @NonNull ImageView bidOverImg, @NonNull TextView bidPrice, @NonNull TextView bidTime,
      @NonNull TextView bidTimeText, @NonNull TextView bidTitle) {
    this.rootView = rootView;
    this.bidImg = bidImg;
    this.bidKindText = bidKindText;
    this.bidNum = bidNum;
    this.bidOperateBtn = bidOperateBtn;
    this.bidOverImg = bidOverImg;
    this.bidPrice = bidPrice;
    this.bidTime = bidTime;
    this.bidTimeText = bidTimeText;
    this.bidTitle = bidTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemMyBidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemMyBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.bid_item_my_bid, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemMyBidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bid_img;
      // The found view is cast to the declared type, so a plain ImageView under this id throws
      // ClassCastException instead of being treated as missing.
      ShapeImageView bidImg = ViewBindings.findChildViewById(rootView, id);
      if (bidImg == null) {
        break missingId;
      }

      id = R.id.bid_kind_text;
      TextView bidKindText = ViewBindings.findChildViewById(rootView, id);
      if (bidKindText == null) {
        break missingId;
      }

      id = R.id.bid_num;
      TextView bidNum = ViewBindings.findChildViewById(rootView, id);
      if (bidNum == null) {
        break missingId;
      }

      id = R.id.bid_operate_btn;
      TextView bidOperateBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidOperateBtn == null) {
        break missingId;
      }

      // The lookup happens even though other views come before it; the order here, not screen
      // order, decides which id a failure reports.
      id = R.id.bid_over_img;
      ImageView bidOverImg = ViewBindings.findChildViewById(rootView, id);
      if (bidOverImg == null) {
        break missingId;
      }

      id = R.id.bid_price;
      TextView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.bid_time;
      TextView bidTime = ViewBindings.findChildViewById(rootView, id);
      if (bidTime == null) {
        break missingId;
      }

      id = R.id.bid_time_text;
      TextView bidTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bidTimeText == null) {
        break missingId;
      }

      id = R.id.bid_title;
      TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException for a
      // layout whose root is not a LinearLayout.
      return new BidItemMyBidBinding((LinearLayout) rootView, bidImg, bidKindText, bidNum,
          bidOperateBtn, bidOverImg, bidPrice, bidTime, bidTimeText, bidTitle);
    }
    // If only bid_title is absent, eight lookups succeed first, id ends as R.id.bid_title, and the
    // message names bid_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
