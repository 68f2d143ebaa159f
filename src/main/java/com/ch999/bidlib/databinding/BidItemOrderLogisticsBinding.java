/*
 * Binds the bid_item_order_logistics layout. inflate builds it and passes the root to bind, which
 * finds two TextViews and three plain views by id and wraps them with the root cast to
 * LinearLayout. If any id is missing, bind ends with a NullPointerException naming the first one
 * not found.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemOrderLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidLogTime;

  @NonNull
  public final TextView bigLogContent;

  @NonNull
  public final View downLine;

  @NonNull
  public final View orderDot;

  @NonNull
  public final View upLine;

  private BidItemOrderLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidLogTime, @NonNull TextView bigLogContent, @NonNull View downLine,
      @NonNull View orderDot, @NonNull View upLine) {
    this.rootView = rootView;
    this.bidLogTime = bidLogTime;
    this.bigLogContent = bigLogContent;
    this.downLine = downLine;
    this.orderDot = orderDot;
    this.upLine = upLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_item_order_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOrderLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still set to that view's id, so this order
    // decides which id is named when several are absent.
    missingId: {
      id = R.id.bid_log_time;
      TextView bidLogTime = ViewBindings.findChildViewById(rootView, id);
      if (bidLogTime == null) {
        break missingId;
      }

      id = R.id.big_log_content;
      TextView bigLogContent = ViewBindings.findChildViewById(rootView, id);
      if (bigLogContent == null) {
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

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView came from a layout whose top element is not
      // a LinearLayout.
      return new BidItemOrderLogisticsBinding((LinearLayout) rootView, bidLogTime, bigLogContent,
          downLine, orderDot, upLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
