/*
 * Connects the activity_bank_card_with_draw layout to code through a binding whose root is a
 * LinearLayoutCompat. It exposes twelve child views, including an EditText, a StateButton and a
 * DrawableTextView. inflate creates the tree and delegates to bind, which resolves every child in
 * one pass and fails on the first one it cannot find. Callers then reach views through the fields,
 * without calling findViewById themselves.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;
import com.js.custom.widget.DrawableTextView;

public final class ActivityBankCardWithDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomToolBar bidActivityAnnouncementCustomTool;

  @NonNull
  public final StateButton btnCommit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final RelativeLayout rlAddBankCard;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final TextView tvBankDesc;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvRateMoney;

  @NonNull
  public final DrawableTextView tvTip;

  @NonNull
  public final TextView tvTipDesc;

  /**
   * The constructor is private, so the only path to an instance is bind, which passes a non-null
   * value for every parameter. The fields are final and fixed from here on.
   */
  private ActivityBankCardWithDrawBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomToolBar bidActivityAnnouncementCustomTool, @NonNull StateButton btnCommit,
      @NonNull EditText etAmount, @NonNull ImageView ivBankIcon,
      @NonNull RelativeLayout rlAddBankCard, @NonNull TextView tvAll,
      @NonNull TextView tvBalanceMoney, @NonNull TextView tvBankDesc, @NonNull TextView tvBankName,
      @NonNull TextView tvRateMoney, @NonNull DrawableTextView tvTip, @NonNull TextView tvTipDesc) {
    this.rootView = rootView;
    this.bidActivityAnnouncementCustomTool = bidActivityAnnouncementCustomTool;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.ivBankIcon = ivBankIcon;
    this.rlAddBankCard = rlAddBankCard;
    this.tvAll = tvAll;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvBankDesc = tvBankDesc;
    this.tvBankName = tvBankName;
    this.tvRateMoney = tvRateMoney;
    this.tvTip = tvTip;
    this.tvTipDesc = tvTipDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent present lets the root pick up parent's layout params. The
    // addView call below then attaches it only if attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bank_card_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardWithDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each findChildViewById call, breaking out of this block
    // leaves it pointing at the first unresolved view in the listed order. If et_amount and tv_tip
    // are both missing, the exception reports et_amount.
    missingId: {
      id = R.id.bid_activity_announcement_customTool;
      CustomToolBar bidActivityAnnouncementCustomTool = ViewBindings.findChildViewById(rootView, id);
      if (bidActivityAnnouncementCustomTool == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      StateButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.rl_add_bank_card;
      RelativeLayout rlAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddBankCard == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance_money;
      TextView tvBalanceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMoney == null) {
        break missingId;
      }

      id = R.id.tv_bank_desc;
      TextView tvBankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDesc == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_rate_money;
      TextView tvRateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The lookup result is assigned to a DrawableTextView, so a view that has this id but a
      // different class fails with a ClassCastException rather than a null.
      DrawableTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      // All twelve children are known to be non-null here. The cast additionally requires that the
      // layout root is a LinearLayoutCompat.
      return new ActivityBankCardWithDrawBinding((LinearLayoutCompat) rootView,
          bidActivityAnnouncementCustomTool, btnCommit, etAmount, ivBankIcon, rlAddBankCard, tvAll,
          tvBalanceMoney, tvBankDesc, tvBankName, tvRateMoney, tvTip, tvTipDesc);
    }
    // Maps the failing id back to its resource name, so the NullPointerException message says
    // which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
