/*
 * Binds the order-log item layout: the log text as an AutoLinkTextView, plus a divider and a time
 * text view. inflate creates the view from bid_item_oder_logs and passes it to bind. bind looks up
 * the three children in a fixed order and either returns a binding that holds them all or throws
 * naming the first id it could not find.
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
import com.ch999.bidlib.base.widget.autolinktextview.AutoLinkTextView;

public final class BidItemOderLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkTextView logContent;

  @NonNull
  public final TextView orderLogsDivider;

  @NonNull
  public final TextView orderTime;

  private BidItemOderLogsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkTextView logContent, @NonNull TextView orderLogsDivider,
      @NonNull TextView orderTime) {
    this.rootView = rootView;
    this.logContent = logContent;
    this.orderLogsDivider = orderLogsDivider;
    this.orderTime = orderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemOderLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOderLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_oder_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOderLogsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup. For example, if log_content is found but order_logs_divider
    // is not, the message names order_logs_divider and order_time is never searched.
    missingId: {
      id = R.id.log_content;
      AutoLinkTextView logContent = ViewBindings.findChildViewById(rootView, id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.order_logs_divider;
      TextView orderLogsDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderLogsDivider == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      return new BidItemOderLogsBinding((LinearLayout) rootView, logContent, orderLogsDivider,
          orderTime);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception text is
    // readable rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
