/*
 * Wraps a view inflated from bid_dialog_account_explanation_layout, whose root is a LinearLayout,
 * and exposes two RoundButtons and three TextViews from it as final fields. The one-argument
 * inflate delegates to the three-argument one, which inflates and then calls bind. bind can also
 * be called directly on a view that was inflated elsewhere. Every field is non-null once an
 * instance exists, because bind throws before construction if any lookup fails.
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

public final class BidDialogAccountExplanationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton cancelTv;

  @NonNull
  public final TextView explanationTipsTv;

  @NonNull
  public final TextView explanationTitleTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RoundButton sureTv;

  /**
   * Private, so an instance can only come from bind after all five views were found.
   */
  private BidDialogAccountExplanationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton cancelTv, @NonNull TextView explanationTipsTv,
      @NonNull TextView explanationTitleTv, @NonNull TextView moneyTv,
      @NonNull RoundButton sureTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.explanationTipsTv = explanationTipsTv;
    this.explanationTitleTv = explanationTitleTv;
    this.moneyTv = moneyTv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogAccountExplanationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogAccountExplanationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_dialog_account_explanation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogAccountExplanationLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id is left holding the id that was not found.
    int id;
    // Lookups run in the order cancel_tv, explanation_tips_tv, explanation_title_tv, money_tv,
    // sure_tv. The first null breaks out with id still set to that entry, so a single call reports
    // only one missing id even when several are absent.
    missingId: {
      id = R.id.cancel_tv;
      // The result is cast to the variable's type on assignment. A view with this id that is not a
      // RoundButton fails with ClassCastException instead of reaching the null check.
      RoundButton cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.explanation_tips_tv;
      TextView explanationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (explanationTipsTv == null) {
        break missingId;
      }

      id = R.id.explanation_title_tv;
      TextView explanationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitleTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      RoundButton sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even though all five children were
      // found.
      return new BidDialogAccountExplanationLayoutBinding((LinearLayout) rootView, cancelTv,
          explanationTipsTv, explanationTitleTv, moneyTv, sureTv);
    }
    // Converts the failing numeric id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
