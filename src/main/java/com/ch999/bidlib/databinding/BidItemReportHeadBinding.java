/*
 * Binds the report header item, a LinearLayout whose only required child is the title text view.
 * The inflate overloads create the layout and call bind. Bind returns the binding or throws a
 * NullPointerException naming tv_report_head_title.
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

public final class BidItemReportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReportHeadTitle;

  private BidItemReportHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReportHeadTitle) {
    this.rootView = rootView;
    this.tvReportHeadTitle = tvReportHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root in a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_report_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemReportHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Bind has one required child, so when this lookup fails the error message can only name
      // this ID.
      id = R.id.tv_report_head_title;
      TextView tvReportHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportHeadTitle == null) {
        break missingId;
      }

      // Bind casts rootView to LinearLayout. A root of any other view type makes this throw
      // ClassCastException instead of the missing-view error.
      return new BidItemReportHeadBinding((LinearLayout) rootView, tvReportHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
