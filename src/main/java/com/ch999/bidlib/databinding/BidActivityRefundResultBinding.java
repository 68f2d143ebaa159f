/*
 * Binds the bid_activity_refund_result layout: a toolbar, a back text, a result image and a result
 * text, each exposed as a public final field. Inflation routes through bind, which resolves the
 * four children in a fixed order and builds the holder only when all are present. getRoot returns
 * the root typed as LinearLayout.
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
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityRefundResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar bidActivityRefundToolbar;

  @NonNull
  public final TextView bidTvRefundResultBack;

  @NonNull
  public final ImageView refundResult;

  @NonNull
  public final TextView refundResultText;

  private BidActivityRefundResultBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar bidActivityRefundToolbar, @NonNull TextView bidTvRefundResultBack,
      @NonNull ImageView refundResult, @NonNull TextView refundResultText) {
    this.rootView = rootView;
    this.bidActivityRefundToolbar = bidActivityRefundToolbar;
    this.bidTvRefundResultBack = bidTvRefundResultBack;
    this.refundResult = refundResult;
    this.refundResultText = refundResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView instead of by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.bid_activity_refund_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityRefundResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit: any failed lookup breaks out past the return and
    // skips the remaining lookups. So only the first missing id, in the order toolbar, back text,
    // image, result text, is reported.
    missingId: {
      id = R.id.bid_activity_refund_toolbar;
      CustomToolBar bidActivityRefundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityRefundToolbar == null) {
        break missingId;
      }

      id = R.id.bid_tv_refund_result_back;
      TextView bidTvRefundResultBack = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRefundResultBack == null) {
        break missingId;
      }

      id = R.id.refund_result;
      ImageView refundResult = ViewBindings.findChildViewById(rootView, id);
      if (refundResult == null) {
        break missingId;
      }

      id = R.id.refund_result_text;
      TextView refundResultText = ViewBindings.findChildViewById(rootView, id);
      if (refundResultText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new BidActivityRefundResultBinding((LinearLayout) rootView, bidActivityRefundToolbar,
          bidTvRefundResultBack, refundResult, refundResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
