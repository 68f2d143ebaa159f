/*
 * Binds one inflated bid_item_refund layout to typed references for its 25 named child views under
 * a LinearLayout root. Both inflate methods end in bind, and a caller that already holds the view
 * can call bind directly. bind looks up every id in a fixed order. It either returns an instance
 * with every field filled or throws, so a caller never gets a partly filled binding. After that
 * the object only hands out the stored references and keeps no other state.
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

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.RefundCountDownTextView;

/**
 * The constructor is private, so bind is the only way to create an instance, and each public field
 * is assigned exactly once there.
 */
public final class BidItemRefundBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The attachment and video lists are separate RecyclerViews, so the caller sets an adapter and
   * layout manager on each before either can show items.
   */
  @NonNull
  public final RecyclerView bidAttachmentRecyclerView;

  @NonNull
  public final ImageView bidDetailArrow;

  @NonNull
  public final LinearLayout bidDetailBtn;

  @NonNull
  public final LinearLayout bidLlRefundVideo;

  @NonNull
  public final ImageView bidOrderCheckbox;

  @NonNull
  public final TextView bidOrderCount;

  @NonNull
  public final TextView bidOrderDes;

  @NonNull
  public final TextView bidOrderFahuo;

  /**
   * Typed as CustomBoldTextView, so the layout must declare that class or a subclass at
   * bid_order_id. Any other view class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomBoldTextView bidOrderId;

  @NonNull
  public final CustomBoldTextView bidOrderName;

  @NonNull
  public final CustomBoldTextView bidOrderPrice;

  @NonNull
  public final CustomBoldTextView bidRefundAttachmentText;

  @NonNull
  public final LinearLayout bidRefundDetailLayout;

  @NonNull
  public final TextView bidRefundMoney;

  @NonNull
  public final CustomBoldTextView bidRefundMoneyText;

  @NonNull
  public final TextView bidRefundReason;

  @NonNull
  public final CustomBoldTextView bidRefundReasonText;

  @NonNull
  public final CustomBoldTextView bidRefundText;

  @NonNull
  public final TextView bidRefundWay;

  @NonNull
  public final RecyclerView bidVideoRecyclerView;

  @NonNull
  public final RoundButton buttonCopy;

  @NonNull
  public final LinearLayout cationLayout;

  @NonNull
  public final LinearLayout orderInfoLayout;

  /**
   * The same class rule applies here: refund_countdown_tv must be a RefundCountDownTextView in the
   * layout, or bind fails on the cast.
   */
  @NonNull
  public final RefundCountDownTextView refundCountdownTv;

  @NonNull
  public final TextView tvBackLabel;

  /**
   * Receives references that bind has already null-checked and stores them without further checks.
   */
  private BidItemRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bidAttachmentRecyclerView, @NonNull ImageView bidDetailArrow,
      @NonNull LinearLayout bidDetailBtn, @NonNull LinearLayout bidLlRefundVideo,
      @NonNull ImageView bidOrderCheckbox, @NonNull TextView bidOrderCount,
      @NonNull TextView bidOrderDes, @NonNull TextView bidOrderFahuo,
      @NonNull CustomBoldTextView bidOrderId, @NonNull CustomBoldTextView bidOrderName,
      @NonNull CustomBoldTextView bidOrderPrice,
      @NonNull CustomBoldTextView bidRefundAttachmentText,
      @NonNull LinearLayout bidRefundDetailLayout, @NonNull TextView bidRefundMoney,
      @NonNull CustomBoldTextView bidRefundMoneyText, @NonNull TextView bidRefundReason,
      @NonNull CustomBoldTextView bidRefundReasonText, @NonNull CustomBoldTextView bidRefundText,
      @NonNull TextView bidRefundWay, @NonNull RecyclerView bidVideoRecyclerView,
      @NonNull RoundButton buttonCopy, @NonNull LinearLayout cationLayout,
      @NonNull LinearLayout orderInfoLayout, @NonNull RefundCountDownTextView refundCountdownTv,
      @NonNull TextView tvBackLabel) {
    this.rootView = rootView;
    this.bidAttachmentRecyclerView = bidAttachmentRecyclerView;
    this.bidDetailArrow = bidDetailArrow;
    this.bidDetailBtn = bidDetailBtn;
    this.bidLlRefundVideo = bidLlRefundVideo;
    this.bidOrderCheckbox = bidOrderCheckbox;
    this.bidOrderCount = bidOrderCount;
    this.bidOrderDes = bidOrderDes;
    this.bidOrderFahuo = bidOrderFahuo;
    this.bidOrderId = bidOrderId;
    this.bidOrderName = bidOrderName;
    this.bidOrderPrice = bidOrderPrice;
    this.bidRefundAttachmentText = bidRefundAttachmentText;
    this.bidRefundDetailLayout = bidRefundDetailLayout;
    this.bidRefundMoney = bidRefundMoney;
    this.bidRefundMoneyText = bidRefundMoneyText;
    this.bidRefundReason = bidRefundReason;
    this.bidRefundReasonText = bidRefundReasonText;
    this.bidRefundText = bidRefundText;
    this.bidRefundWay = bidRefundWay;
    this.bidVideoRecyclerView = bidVideoRecyclerView;
    this.buttonCopy = buttonCopy;
    this.cationLayout = cationLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.refundCountdownTv = refundCountdownTv;
    this.tvBackLabel = tvBackLabel;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument. A caller adds this view to the
   * hierarchy to show all the bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * LayoutParams from the root's layout_ attributes, so the code that adds the root supplies them.
   */
  @NonNull
  public static BidItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's LayoutParams, and attaching is done here by hand
   * when asked. Passing true together with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static BidItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. bind needs that root to cast it to LinearLayout and search beneath it.
    View root = inflater.inflate(R.layout.bid_item_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of bid_item_refund, or the cast in the final return
   * throws ClassCastException. Lookups search beneath rootView and stop at the first id that is
   * absent.
   */
  @NonNull
  public static BidItemRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break lands after this block with id still holding the failed lookup. If both
    // bid_order_count and tv_back_label are missing, the bid_order_count check runs first, so only
    // that name is reported.
    missingId: {
      id = R.id.bid_attachment_recycler_view;
      // findChildViewById is generic and takes its target type from the variable. A view of an
      // unrelated class at this id throws ClassCastException at the assignment instead of yielding
      // null.
      RecyclerView bidAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidAttachmentRecyclerView == null) {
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

      id = R.id.bid_ll_refund_video;
      LinearLayout bidLlRefundVideo = ViewBindings.findChildViewById(rootView, id);
      if (bidLlRefundVideo == null) {
        break missingId;
      }

      id = R.id.bid_order_checkbox;
      ImageView bidOrderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderCheckbox == null) {
        break missingId;
      }

      id = R.id.bid_order_count;
      TextView bidOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderCount == null) {
        break missingId;
      }

      id = R.id.bid_order_des;
      TextView bidOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderDes == null) {
        break missingId;
      }

      id = R.id.bid_order_fahuo;
      TextView bidOrderFahuo = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderFahuo == null) {
        break missingId;
      }

      id = R.id.bid_order_id;
      CustomBoldTextView bidOrderId = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderId == null) {
        break missingId;
      }

      id = R.id.bid_order_name;
      CustomBoldTextView bidOrderName = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderName == null) {
        break missingId;
      }

      id = R.id.bid_order_price;
      CustomBoldTextView bidOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderPrice == null) {
        break missingId;
      }

      id = R.id.bid_refund_attachment_text;
      CustomBoldTextView bidRefundAttachmentText = ViewBindings.findChildViewById(rootView, id);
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
      CustomBoldTextView bidRefundMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundMoneyText == null) {
        break missingId;
      }

      id = R.id.bid_refund_reason;
      TextView bidRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundReason == null) {
        break missingId;
      }

      id = R.id.bid_refund_reason_text;
      CustomBoldTextView bidRefundReasonText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundReasonText == null) {
        break missingId;
      }

      id = R.id.bid_refund_text;
      CustomBoldTextView bidRefundText = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundText == null) {
        break missingId;
      }

      id = R.id.bid_refund_way;
      TextView bidRefundWay = ViewBindings.findChildViewById(rootView, id);
      if (bidRefundWay == null) {
        break missingId;
      }

      id = R.id.bid_video_recycler_view;
      RecyclerView bidVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.button_copy;
      RoundButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.cation_layout;
      LinearLayout cationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cationLayout == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      LinearLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.refund_countdown_tv;
      RefundCountDownTextView refundCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (refundCountdownTv == null) {
        break missingId;
      }

      id = R.id.tv_back_label;
      TextView tvBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order. bidOrderId, bidOrderName, bidOrderPrice and bidRefundAttachmentText share
      // one type, so swapping any two would compile and silently mix up those fields.
      return new BidItemRefundBinding((LinearLayout) rootView, bidAttachmentRecyclerView,
          bidDetailArrow, bidDetailBtn, bidLlRefundVideo, bidOrderCheckbox, bidOrderCount,
          bidOrderDes, bidOrderFahuo, bidOrderId, bidOrderName, bidOrderPrice,
          bidRefundAttachmentText, bidRefundDetailLayout, bidRefundMoney, bidRefundMoneyText,
          bidRefundReason, bidRefundReasonText, bidRefundText, bidRefundWay, bidVideoRecyclerView,
          buttonCopy, cationLayout, orderInfoLayout, refundCountdownTv, tvBackLabel);
    }
    // getResourceName turns the int id back into its package:id/entry form, ending for example in
    // id/bid_order_count. The message therefore names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout variant, such as a qualifier-specific copy of bid_item_refund, that leaves out
    // one of these ids fails here the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
