/*
 * Gives typed access to the seven TextView children of the bid_fragment_rechargenew layout, under
 * a FrameLayout root. inflate builds the tree and delegates to bind, which resolves the seven ids
 * one after another. At the first id that is absent, bind throws a NullPointerException carrying
 * its resource name; otherwise it passes all seven views, with the cast root, to the private
 * constructor. Every field is a TextView, so the layout may use TextView or any subclass at these
 * ids.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidFragmentRechargenewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bidBtRechargenewBankName;

  @NonNull
  public final TextView bidBtRechargenewCardNo;

  @NonNull
  public final TextView bidBtRechargenewCompanyName;

  @NonNull
  public final TextView bidRechargenewBindBankCard;

  @NonNull
  public final TextView bidTvRechargenewBankName;

  @NonNull
  public final TextView bidTvRechargenewCardNo;

  @NonNull
  public final TextView bidTvRechargenewCompanyName;

  /**
   * Stores the views found by bind without checking them, since bind has already rejected nulls.
   */
  private BidFragmentRechargenewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bidBtRechargenewBankName, @NonNull TextView bidBtRechargenewCardNo,
      @NonNull TextView bidBtRechargenewCompanyName, @NonNull TextView bidRechargenewBindBankCard,
      @NonNull TextView bidTvRechargenewBankName, @NonNull TextView bidTvRechargenewCardNo,
      @NonNull TextView bidTvRechargenewCompanyName) {
    this.rootView = rootView;
    this.bidBtRechargenewBankName = bidBtRechargenewBankName;
    this.bidBtRechargenewCardNo = bidBtRechargenewCardNo;
    this.bidBtRechargenewCompanyName = bidBtRechargenewCompanyName;
    this.bidRechargenewBindBankCard = bidRechargenewBindBankCard;
    this.bidTvRechargenewBankName = bidTvRechargenewBankName;
    this.bidTvRechargenewCardNo = bidTvRechargenewCardNo;
    this.bidTvRechargenewCompanyName = bidTvRechargenewCompanyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance that bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static BidFragmentRechargenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentRechargenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the returned view is the layout root that bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.bid_fragment_rechargenew, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentRechargenewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failed id in it for the message below.
      id = R.id.bid_bt_rechargenew_bankName;
      TextView bidBtRechargenewBankName = ViewBindings.findChildViewById(rootView, id);
      if (bidBtRechargenewBankName == null) {
        break missingId;
      }

      id = R.id.bid_bt_rechargenew_cardNo;
      TextView bidBtRechargenewCardNo = ViewBindings.findChildViewById(rootView, id);
      if (bidBtRechargenewCardNo == null) {
        break missingId;
      }

      id = R.id.bid_bt_rechargenew_companyName;
      TextView bidBtRechargenewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (bidBtRechargenewCompanyName == null) {
        break missingId;
      }

      id = R.id.bid_rechargenew_bindBankCard;
      TextView bidRechargenewBindBankCard = ViewBindings.findChildViewById(rootView, id);
      if (bidRechargenewBindBankCard == null) {
        break missingId;
      }

      id = R.id.bid_tv_rechargenew_bankName;
      TextView bidTvRechargenewBankName = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRechargenewBankName == null) {
        break missingId;
      }

      id = R.id.bid_tv_rechargenew_cardNo;
      TextView bidTvRechargenewCardNo = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRechargenewCardNo == null) {
        break missingId;
      }

      id = R.id.bid_tv_rechargenew_companyName;
      TextView bidTvRechargenewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRechargenewCompanyName == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null.
      return new BidFragmentRechargenewBinding((FrameLayout) rootView, bidBtRechargenewBankName,
          bidBtRechargenewCardNo, bidBtRechargenewCompanyName, bidRechargenewBindBankCard,
          bidTvRechargenewBankName, bidTvRechargenewCardNo, bidTvRechargenewCompanyName);
    }
    // Resolves the failed id to its resource name; for example, the name ends in
    // id/bid_tv_rechargenew_cardNo if that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
