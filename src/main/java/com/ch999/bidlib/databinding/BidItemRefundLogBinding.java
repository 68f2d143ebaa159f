/*
 * Gives typed access to the views of the bid_item_refund_log layout so callers need not look them
 * up by id themselves. An instance comes either from inflate, which builds
 * R.layout.bid_item_refund_log and hands the root to bind, or from bind on a view inflated
 * elsewhere. bind looks up the six children in field order and stops at the first one not found,
 * throwing with that id's resource name. The root is kept as the ConstraintLayout returned by
 * getRoot, and every field is set once in the private constructor.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.lib.view.textview.JiujiMediumBoldTextView;

public final class BidItemRefundLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideLineBottom;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final JiujiMediumBoldTextView tvTitle;

  private BidItemRefundLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLineBottom, @NonNull ImageView ivCircle, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull LinearLayout llContent,
      @NonNull JiujiMediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.ivCircle = ivCircle;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRefundLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no LayoutParams from a container, so sizing attributes on
    // the layout's root have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRefundLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent serves only to build the root's
    // LayoutParams, and the addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bid_item_refund_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRefundLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.guide_line_bottom;
      View guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JiujiMediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means bind accepts only a view whose root is a ConstraintLayout; any other root
      // type throws ClassCastException instead of the missing-view error.
      return new BidItemRefundLogBinding((ConstraintLayout) rootView, guideLineBottom, ivCircle,
          lineBottom, lineTop, llContent, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the child, such as tv_title, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
