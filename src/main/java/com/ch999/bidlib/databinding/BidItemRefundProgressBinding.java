/*
 * Gives typed access to the bid_item_refund_progress layout: a LinearLayout root with audit
 * status, audit opinion and agreed refund money rows plus a nested progress section. The child
 * found under layout_progress is passed to BidItemRefundProgressLayoutBinding.bind, so the nested
 * views are bound before the rows here are looked up. The root fills two fields, rootView for
 * getRoot and llRefundProgress. inflate builds the layout and delegates to bind, which checks ids
 * in order and reports the first absent one by resource name.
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

public final class BidItemRefundProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding instead of a raw view, so callers reach the progress section's items and
   * lines as typed fields, for example layoutProgress.item2.tvStatus.
   */
  @NonNull
  public final BidItemRefundProgressLayoutBinding layoutProgress;

  @NonNull
  public final LinearLayout llAgreeRefundMoney;

  @NonNull
  public final LinearLayout llAuditOpinion;

  @NonNull
  public final LinearLayout llAuditStatus;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final TextView tvAgreeRefundMoney;

  @NonNull
  public final TextView tvAuditOpinion;

  @NonNull
  public final TextView tvAuditStatus;

  private BidItemRefundProgressBinding(@NonNull LinearLayout rootView,
      @NonNull BidItemRefundProgressLayoutBinding layoutProgress,
      @NonNull LinearLayout llAgreeRefundMoney, @NonNull LinearLayout llAuditOpinion,
      @NonNull LinearLayout llAuditStatus, @NonNull LinearLayout llRefundProgress,
      @NonNull TextView tvAgreeRefundMoney, @NonNull TextView tvAuditOpinion,
      @NonNull TextView tvAuditStatus) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.llAgreeRefundMoney = llAgreeRefundMoney;
    this.llAuditOpinion = llAuditOpinion;
    this.llAuditStatus = llAuditStatus;
    this.llRefundProgress = llRefundProgress;
    this.tvAgreeRefundMoney = tvAgreeRefundMoney;
    this.tvAuditOpinion = tvAuditOpinion;
    this.tvAuditStatus = tvAuditStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.bid_item_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRefundProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested bind searches only inside the layout_progress view and throws its own
      // NullPointerException if one of its children is missing, so the id named in that case comes
      // from the nested layout and the rows below are never looked up.
      BidItemRefundProgressLayoutBinding binding_layoutProgress = BidItemRefundProgressLayoutBinding.bind(layoutProgress);

      id = R.id.ll_agree_refund_money;
      LinearLayout llAgreeRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeRefundMoney == null) {
        break missingId;
      }

      id = R.id.ll_audit_opinion;
      LinearLayout llAuditOpinion = ViewBindings.findChildViewById(rootView, id);
      if (llAuditOpinion == null) {
        break missingId;
      }

      id = R.id.ll_audit_status;
      LinearLayout llAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAuditStatus == null) {
        break missingId;
      }

      // No lookup is made here, so id keeps the value R.id.ll_audit_status; a root that is not a
      // LinearLayout fails on this cast with ClassCastException rather than a missing-view error.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.tv_agree_refund_money;
      TextView tvAgreeRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_audit_opinion;
      TextView tvAuditOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditOpinion == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRefundProgress, so both fields
      // point at one view.
      return new BidItemRefundProgressBinding((LinearLayout) rootView, binding_layoutProgress,
          llAgreeRefundMoney, llAuditOpinion, llAuditStatus, llRefundProgress, tvAgreeRefundMoney,
          tvAuditOpinion, tvAuditStatus);
    }
    // Reached only through a break, so the name comes from the id lookup that returned null in
    // this method, never from the nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
