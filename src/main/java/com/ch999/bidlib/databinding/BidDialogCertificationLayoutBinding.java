/*
 * Wraps a view inflated from bid_dialog_certification_layout, whose root is a ConstraintLayout,
 * and keeps final references to five children: three TextViews, an ImageView and a plain View.
 * Both inflate overloads funnel into bind, which finds each child by id in a fixed order. bind
 * then constructs the instance, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogCertificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView certificationTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as plain View, so any widget class carrying the line_view id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tipsContentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, after all five lookups returned non-null.
   */
  private BidDialogCertificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView certificationTv, @NonNull ImageView closeIv, @NonNull View lineView,
      @NonNull TextView tipsContentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.certificationTv = certificationTv;
    this.closeIv = closeIv;
    this.lineView = lineView;
    this.tipsContentTv = tipsContentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogCertificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching happens below only when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.bid_dialog_certification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogCertificationLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id is left holding the id that was not found.
    int id;
    // The search covers the views below rootView, not rootView itself. Ids are tried from
    // certification_tv to title_tv, and the first absent one decides which name appears in the
    // exception.
    missingId: {
      id = R.id.certification_tv;
      TextView certificationTv = ViewBindings.findChildViewById(rootView, id);
      if (certificationTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type causes a ClassCastException
      // here.
      return new BidDialogCertificationLayoutBinding((ConstraintLayout) rootView, certificationTv,
          closeIv, lineView, tipsContentTv, titleTv);
    }
    // getResourceName yields the package:type/name string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
