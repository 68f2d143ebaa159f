/*
 * Binds the report text item, a LinearLayout root holding a copy button of the RoundButton type
 * and a text view. The inflate overloads create the layout and pass its root to bind. Bind checks
 * the button first and then the text view, and builds the binding only when both are present.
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

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidItemReportContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnReportContentCopy;

  @NonNull
  public final TextView tvReportContentText;

  /**
   * Private, so in this class only bind creates instances, and only after both child lookups have
   * succeeded.
   */
  private BidItemReportContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnReportContentCopy, @NonNull TextView tvReportContentText) {
    this.rootView = rootView;
    this.btnReportContentCopy = btnReportContentCopy;
    this.tvReportContentText = tvReportContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemReportContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemReportContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when asked. The null default from the
    // one-argument overload therefore never reaches addView.
    View root = inflater.inflate(R.layout.bid_item_report_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemReportContentTextBinding bind(@NonNull View rootView) {
    int id;
    // If btn_report_content_copy is absent, the search for tv_report_content_text never runs, and
    // id still holds the button's ID for the message below.
    missingId: {
      id = R.id.btn_report_content_copy;
      RoundButton btnReportContentCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnReportContentCopy == null) {
        break missingId;
      }

      id = R.id.tv_report_content_text;
      TextView tvReportContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContentText == null) {
        break missingId;
      }

      return new BidItemReportContentTextBinding((LinearLayout) rootView, btnReportContentCopy,
          tvReportContentText);
    }
    // Resolves the numeric ID to its resource name, so the exception shows a readable identifier
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
