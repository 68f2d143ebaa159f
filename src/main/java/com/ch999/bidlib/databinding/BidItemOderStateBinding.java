/*
 * Binds the order-state item: a title, a picture, a dot with up and down connector lines, two
 * dividers, a RelativeLayout copy area and a nested RecyclerView for the logs. bind checks all
 * nine children in alphabetical id order before it builds the object, so a binding only exists
 * when every one was found. The constructor only stores the references. bind sets no adapter or
 * layout manager on orderLogs, so the code that uses this binding has to configure it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemOderStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dividers, dot and connector lines are held as plain View, so code using them gets only
   * View methods unless it casts.
   */
  @NonNull
  public final View bidDividerFirst;

  @NonNull
  public final View bidDividerSecond;

  @NonNull
  public final View downLine;

  @NonNull
  public final View orderDot;

  @NonNull
  public final RelativeLayout orderLlCopy;

  @NonNull
  public final RecyclerView orderLogs;

  @NonNull
  public final ImageView orderPic;

  @NonNull
  public final TextView orderStateTitle;

  @NonNull
  public final View upLine;

  private BidItemOderStateBinding(@NonNull LinearLayout rootView,
      @NonNull View bidDividerFirst, @NonNull View bidDividerSecond, @NonNull View downLine,
      @NonNull View orderDot, @NonNull RelativeLayout orderLlCopy,
      @NonNull RecyclerView orderLogs, @NonNull ImageView orderPic,
      @NonNull TextView orderStateTitle, @NonNull View upLine) {
    this.rootView = rootView;
    this.bidDividerFirst = bidDividerFirst;
    this.bidDividerSecond = bidDividerSecond;
    this.downLine = downLine;
    this.orderDot = orderDot;
    this.orderLlCopy = orderLlCopy;
    this.orderLogs = orderLogs;
    this.orderPic = orderPic;
    this.orderStateTitle = orderStateTitle;
    this.upLine = upLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemOderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the attachToParent flag is applied by the explicit
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bid_item_oder_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOderStateBinding bind(@NonNull View rootView) {
    // With nine lookups, the order decides what the error reports. If order_dot and up_line were
    // both absent, id would hold order_dot when the block breaks, so only that name would appear
    // in the message.
    int id;
    missingId: {
      id = R.id.bid_divider_first;
      View bidDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (bidDividerFirst == null) {
        break missingId;
      }

      id = R.id.bid_divider_second;
      View bidDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (bidDividerSecond == null) {
        break missingId;
      }

      id = R.id.down_line;
      View downLine = ViewBindings.findChildViewById(rootView, id);
      if (downLine == null) {
        break missingId;
      }

      id = R.id.order_dot;
      View orderDot = ViewBindings.findChildViewById(rootView, id);
      if (orderDot == null) {
        break missingId;
      }

      id = R.id.order_ll_copy;
      RelativeLayout orderLlCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderLlCopy == null) {
        break missingId;
      }

      id = R.id.order_logs;
      RecyclerView orderLogs = ViewBindings.findChildViewById(rootView, id);
      if (orderLogs == null) {
        break missingId;
      }

      id = R.id.order_pic;
      ImageView orderPic = ViewBindings.findChildViewById(rootView, id);
      if (orderPic == null) {
        break missingId;
      }

      id = R.id.order_state_title;
      TextView orderStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTitle == null) {
        break missingId;
      }

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a layout whose top-level view has a
      // different type fails here even after all nine children were found.
      return new BidItemOderStateBinding((LinearLayout) rootView, bidDividerFirst,
          bidDividerSecond, downLine, orderDot, orderLlCopy, orderLogs, orderPic, orderStateTitle,
          upLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
