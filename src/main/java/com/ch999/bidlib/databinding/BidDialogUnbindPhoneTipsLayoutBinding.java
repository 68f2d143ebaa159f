/*
 * Binds the five children of bid_dialog_unbind_phone_tips_layout, under a ConstraintLayout root,
 * to typed final fields. Both inflate overloads create the tree and pass it to bind. bind looks up
 * close_iv, go_modify_tv, line_view, tips_content_tv and title_tv in that order, then either
 * constructs the binding or throws an exception naming the first id it could not find.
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

public final class BidDialogUnbindPhoneTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView goModifyTv;

  /**
   * Typed as plain View, so any widget class carrying line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tipsContentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so each instance comes from bind with every view confirmed present.
   */
  private BidDialogUnbindPhoneTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView goModifyTv, @NonNull View lineView,
      @NonNull TextView tipsContentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.goModifyTv = goModifyTv;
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
  public static BidDialogUnbindPhoneTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogUnbindPhoneTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; any attaching is done separately so
    // bind receives that root.
    View root = inflater.inflate(R.layout.bid_dialog_unbind_phone_tips_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogUnbindPhoneTipsLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If tips_content_tv is the only missing view, the first three lookups pass and the exception
    // names tips_content_tv; title_tv is then never looked up.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.go_modify_tv;
      TextView goModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (goModifyTv == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BidDialogUnbindPhoneTipsLayoutBinding((ConstraintLayout) rootView, closeIv,
          goModifyTv, lineView, tipsContentTv, titleTv);
    }
    // The numeric id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
