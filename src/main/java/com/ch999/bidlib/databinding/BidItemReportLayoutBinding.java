/*
 * Binds a key/value report row, a LinearLayout holding a help icon and two text views. Inflation
 * creates the views and hands the root to bind. Bind resolves the children in the order help icon,
 * key, value, and returns a binding holding all three or throws on the first one missing.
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

public final class BidItemReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bidIvHelp;

  @NonNull
  public final TextView bidTvKey;

  @NonNull
  public final TextView bidTvValue;

  private BidItemReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bidIvHelp,
      @NonNull TextView bidTvKey, @NonNull TextView bidTvValue) {
    this.rootView = rootView;
    this.bidIvHelp = bidIvHelp;
    this.bidTvKey = bidTvKey;
    this.bidTvValue = bidTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand means the returned root is
    // always the inflated LinearLayout, never the parent. When attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.bid_item_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so the value left at the break is the ID
    // that was not found. If bid_iv_help and bid_tv_key exist but bid_tv_value does not, the
    // message names bid_tv_value.
    missingId: {
      id = R.id.bid_iv_help;
      ImageView bidIvHelp = ViewBindings.findChildViewById(rootView, id);
      if (bidIvHelp == null) {
        break missingId;
      }

      id = R.id.bid_tv_key;
      TextView bidTvKey = ViewBindings.findChildViewById(rootView, id);
      if (bidTvKey == null) {
        break missingId;
      }

      id = R.id.bid_tv_value;
      TextView bidTvValue = ViewBindings.findChildViewById(rootView, id);
      if (bidTvValue == null) {
        break missingId;
      }

      return new BidItemReportLayoutBinding((LinearLayout) rootView, bidIvHelp, bidTvKey,
          bidTvValue);
    }
    // Only reached through a break, since a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
