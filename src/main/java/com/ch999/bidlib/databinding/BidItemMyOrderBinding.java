/*
 * Binds the bid_item_my_order layout, whose root is a RelativeLayout, to nine fields: text views,
 * two LinearLayout containers, a CheckBox, a countdown text view, a RoundButton and a nested
 * divider binding. inflate creates the tree, attaches it only on request, and passes the root to
 * bind. bind resolves each id in order, wraps the divider in BidLineDividerBinding as soon as it
 * is found, and throws naming the first absent id. The private constructor stores the nested
 * binding in place of the raw divider view.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.RefundCountDownTextView;

public final class BidItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anchorContainer;

  /**
   * Holds a nested binding; the divider's root view is reached through it, not directly.
   */
  @NonNull
  public final BidLineDividerBinding bidDividerSecond;

  @NonNull
  public final TextView bidOrderAmountPrice;

  @NonNull
  public final TextView bidOrderId;

  @NonNull
  public final LinearLayout bidOrderOperateArea;

  @NonNull
  public final TextView bidOrderStatus;

  @NonNull
  public final CheckBox checkSelectPay;

  /**
   * Typed to RefundCountDownTextView, so the layout must use that class under refund_countdown_tv.
   */
  @NonNull
  public final RefundCountDownTextView refundCountdownTv;

  @NonNull
  public final RoundButton tvOrderType;

  private BidItemMyOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout anchorContainer, @NonNull BidLineDividerBinding bidDividerSecond,
      @NonNull TextView bidOrderAmountPrice, @NonNull TextView bidOrderId,
      @NonNull LinearLayout bidOrderOperateArea, @NonNull TextView bidOrderStatus,
      @NonNull CheckBox checkSelectPay, @NonNull RefundCountDownTextView refundCountdownTv,
      @NonNull RoundButton tvOrderType) {
    this.rootView = rootView;
    this.anchorContainer = anchorContainer;
    this.bidDividerSecond = bidDividerSecond;
    this.bidOrderAmountPrice = bidOrderAmountPrice;
    this.bidOrderId = bidOrderId;
    this.bidOrderOperateArea = bidOrderOperateArea;
    this.bidOrderStatus = bidOrderStatus;
    this.checkSelectPay = checkSelectPay;
    this.refundCountdownTv = refundCountdownTv;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false; when attachToParent is true the add below needs a non-null parent
    // or it throws.
    View root = inflater.inflate(R.layout.bid_item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anchor_container;
      LinearLayout anchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.bid_divider_second;
      // Kept as a plain View because only the divider's root is looked up here; its binding is
      // built on the next step.
      View bidDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (bidDividerSecond == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces ahead of
      // a missing bid_order_amount_price or later view.
      BidLineDividerBinding bidDividerSecondBinding = BidLineDividerBinding.bind(bidDividerSecond);

      id = R.id.bid_order_amount_price;
      TextView bidOrderAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderAmountPrice == null) {
        break missingId;
      }

      id = R.id.bid_order_id;
      TextView bidOrderId = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderId == null) {
        break missingId;
      }

      id = R.id.bid_order_operate_area;
      LinearLayout bidOrderOperateArea = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderOperateArea == null) {
        break missingId;
      }

      id = R.id.bid_order_status;
      TextView bidOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStatus == null) {
        break missingId;
      }

      id = R.id.check_select_pay;
      // The result is cast to CheckBox, so a different widget under check_select_pay throws
      // ClassCastException rather than taking the missing-view path.
      CheckBox checkSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectPay == null) {
        break missingId;
      }

      id = R.id.refund_countdown_tv;
      RefundCountDownTextView refundCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (refundCountdownTv == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      RoundButton tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new BidItemMyOrderBinding((RelativeLayout) rootView, anchorContainer,
          bidDividerSecondBinding, bidOrderAmountPrice, bidOrderId, bidOrderOperateArea,
          bidOrderStatus, checkSelectPay, refundCountdownTv, tvOrderType);
    }
    // If everything through check_select_pay resolves but refund_countdown_tv does not,
    // tv_order_type is never searched and the message names refund_countdown_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
