/*
 * Binds one inflated bid_item_refund_detail layout to typed references for 22 children under a
 * LinearLayout root. One of those children is held as a nested binding instead of a plain view.
 * inflate ends in bind, which looks up ids in a fixed order and passes the divider view to
 * BidLineDividerBinding.bind. It either returns a complete instance or throws with the first
 * missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dorvarex.shapeimageview.ShapeImageView;

/**
 * bind is the only way to create an instance, because the constructor is private. Each public
 * field is set once.
 */
public final class BidItemRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bidAttachmentRecyclerView;

  @NonNull
  public final LinearLayout bidCheckRemark;

  @NonNull
  public final TextView bidCheckRemarkText;

  @NonNull
  public final ImageView bidDetailArrow;

  @NonNull
  public final LinearLayout bidDetailBtn;

  /**
   * Held as a BidLineDividerBinding, not a View, so code reaches the divider's contents through
   * that binding object.
   */
  @NonNull
  public final BidLineDividerBinding bidDivider;

  @NonNull
  public final LinearLayout bidLlRefundVideo;

  @NonNull
  public final TextView bidProductAmount;

  /**
   * The layout must place a ShapeImageView or subclass at bid_product_image. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView bidProductImage;

  @NonNull
  public final TextView bidProductName;

  @NonNull
  public final TextView bidProductPrice;

  @NonNull
  public final TextView bidProductTag;

  @NonNull
  public final TextView bidRefundAttachmentText;

  @NonNull
  public final LinearLayout bidRefundDetailLayout;

  @NonNull
  public final TextView bidRefundMoney;

  @NonNull
  public final TextView bidRefundMoneyText;

  @NonNull
  public final TextView bidRefundReason;

  @NonNull
  public final TextView bidRefundReasonText;

  @NonNull
  public final TextView bidRefundText;

  @NonNull
  public final TextView bidRefundWay;

  @NonNull
  public final TextView bidSort;

  @NonNull
  public final RecyclerView bidVideoRecyclerView;

  /**
   * Stores references that bind has already null-checked, with no checks of its own.
   */
  private BidItemRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bidAttachmentRecyclerView, @NonNull LinearLayout bidCheckRemark,
      @NonNull TextView bidCheckRemarkText, @NonNull ImageView bidDetailArrow,
      @NonNull LinearLayout bidDetailBtn, @NonNull BidLineDividerBinding bidDivider,
      @NonNull LinearLayout bidLlRefundVideo, @NonNull TextView bidProductAmount,
      @NonNull ShapeImageView bidProductImage, @NonNull TextView bidProductName,
      @NonNull TextView bidProductPrice, @NonNull TextView bidProductTag,
      @NonNull TextView bidRefundAttachmentText, @NonNull LinearLayout bidRefundDetailLayout,
      @NonNull TextView bidRefundMoney, @NonNull TextView bidRefundMoneyText,
      @NonNull TextView bidRefundReason, @NonNull TextView bidRefundReasonText,
      @NonNull TextView bidRefundText, @NonNull TextView bidRefundWay, @NonNull TextView bidSort,
      @NonNull RecyclerView bidVideoRecyclerView) {
    this.rootView = rootView;
    this.bidAttachmentRecyclerView = bidAttachmentRecyclerView;
    this.bidCheckRemark = bidCheckRemark;
    this.bidCheckRemarkText = bidCheckRemarkText;
    this.bidDetailArrow = bidDetailArrow;
    this.bidDetailBtn = bidDetailBtn;
    this.bidDivider = bidDivider;
    this.bidLlRefundVideo = bidLlRefundVideo;
    this.bidProductAmount = bidProductAmount;
    this.bidProductImage = bidProductImage;
    this.bidProductName = bidProductName;
    this.bidProductPrice = bidProductPrice;
    this.bidProductTag = bidProductTag;
    this.bidRefundAttachmentText = bidRefundAttachmentText;
    this.bidRefundDetailLayout = bidRefundDetailLayout;
    this.bidRefundMoney = bidRefundMoney;
    this.bidRefundMoneyText = bidRefundMoneyText;
    this.bidRefundReason = bidRefundReason;
    this.bidRefundReasonText = bidRefundReasonText;
    this.bidRefundText = bidRefundText;
    this.bidRefundWay = bidRefundWay;
    this.bidSort = bidSort;
    this.bidVideoRecyclerView = bidVideoRecyclerView;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, for the caller to add to the view
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. The code
   * that later adds the root must supply them.
   */
  @NonNull
  public static BidItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static BidItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. If inflate attached it,
    // the parent would come back and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.bid_item_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of bid_item_refund_detail, or the final cast throws
   * ClassCastException. Lookups run in declaration order beneath rootView.
   */
  @NonNull
  public static BidItemRefundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and falls through to the error code, with id naming
    // the lookup that failed. Only the first missing view is ever reported.
    missingId: {
      id = R.id.bid_attachment_recycler_view;
      RecyclerView bidAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_check_remark;
      LinearLayout bidCheckRemark = ViewBindings.findChildViewById(rootView, id);
      if (bidCheckRemark == null) {
        break missingId;
      }

      id = R.id.bid_check_remark_text;
      TextView bidCheckRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (bidCheckRemarkText == null) {
        break missingId;
      }

      id = R.id.bid_detail_arrow;
      ImageView bidDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (bidDetailArrow == null) {
        break missingId;
      }

      id = R.id.bid_detail_btn;
      LinearLayout bidDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidDetailBtn == null) {
        break missingId;
      }

      id = R.id.bid_divider;
      // Looked up as a plain View because it is handed whole to another binding. A null check is
      // the only test applied here.
      View bidDivider = ViewBindings.findChildViewById(rootView, id);
      if (bidDivider == null) {
        break missingId;
      }
      // The local View already uses the name bidDivider, so the wrapped binding is called
      // bidDivider1. bidDivider1 is what the constructor stores in the bidDivider field.
      BidLineDividerBinding bidDivider1 = BidLineDividerBinding.bind(bidDivider);

      id = R.id.bid_ll_refund_video;
      LinearLayout bidLlRefundVideo = ViewBindings.findChildViewById(rootView, id);
      if (bidLlRefundVideo == null) {
        break missingId;
      }

      id = R.id.bid_product_amount;
      TextView bidProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidProductAmount == null) {
        break missingId;
      }

      id = R.id.bid_product_image;
      ShapeImageView bidProductImage = ViewBindings.findChildViewById(rootView, id);
      if (bidProductImage == null) {
        break missingId;
      }

      id = R.id.bid_product_name;
      TextView bidProductName = ViewBindings.findChildViewById(rootView, id);
      if (bidProductName == null) {
        break missingId;
      }

      id = R.id.bid_product_price;
      TextView bidProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidProductPrice == null) {
        break missingId;
      }

      id = R.id.bid_product_tag;
      TextView bidProductTag = ViewBindings.findChildViewById(rootView, id);
      if (bidProductTag == null) {
        break missingId;
      }

      id = R.id.bid_refund_attachment_text;
      TextView bidRefundAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundAttachmentText == null) {
        break missingId;
      }

      id = R.id.bid_refund_detail_layout;
      LinearLayout bidRefundDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundDetailLayout == null) {
        break missingId;
      }

      id = R.id.bid_refund_money;
      TextView bidRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundMoney == null) {
        break missingId;
      }

      id = R.id.bid_refund_money_text;
      TextView bidRefundMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundMoneyText == null) {
        break missingId;
      }

      id = R.id.bid_refund_reason;
      TextView bidRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundReason == null) {
        break missingId;
      }

      id = R.id.bid_refund_reason_text;
      TextView bidRefundReasonText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundReasonText == null) {
        break missingId;
      }

      id = R.id.bid_refund_text;
      TextView bidRefundText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundText == null) {
        break missingId;
      }

      id = R.id.bid_refund_way;
      TextView bidRefundWay = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundWay == null) {
        break missingId;
      }

      id = R.id.bid_sort;
      TextView bidSort = ViewBindings.findChildViewById(rootView, id);
      if (bidSort == null) {
        break missingId;
      }

      id = R.id.bid_video_recycler_view;
      RecyclerView bidVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidVideoRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup passed, and the argument order must match the constructor.
      // bidRefundMoney through bidSort are seven consecutive TextViews, so a swap among them would
      // compile and silently exchange those fields.
      return new BidItemRefundDetailBinding((LinearLayout) rootView, bidAttachmentRecyclerView,
          bidCheckRemark, bidCheckRemarkText, bidDetailArrow, bidDetailBtn, bidDivider1,
          bidLlRefundVideo, bidProductAmount, bidProductImage, bidProductName, bidProductPrice,
          bidProductTag, bidRefundAttachmentText, bidRefundDetailLayout, bidRefundMoney,
          bidRefundMoneyText, bidRefundReason, bidRefundReasonText, bidRefundText, bidRefundWay,
          bidSort, bidVideoRecyclerView);
    }
    // getResourceName maps the int id back to its package:id/entry form. For example, a missing
    // remark row yields a name ending in id/bid_check_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that leaves out any of these ids, including bid_divider, fails here the
    // first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
