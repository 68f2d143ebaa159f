/*
 * Gives typed access to the fifteen views of the bid_activity_account_recharge_info layout by
 * looking each one up once and keeping it in a final field. Callers either use one of the two
 * inflate overloads, which both end in bind, or call bind on a view tree they already hold. bind
 * walks the ids in a fixed order and either returns a fully filled binding or throws for the first
 * id it cannot find, so a binding object never holds a partial set of views. Apart from these view
 * references the class keeps no state.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;
import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityAccountRechargeInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose override narrows the ViewBinding return
   * type to LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View actionBg;

  @NonNull
  public final AppCompatTextView allinpayTitleTv;

  @NonNull
  public final AppCompatTextView cautionsTv;

  @NonNull
  public final View collectionBg;

  @NonNull
  public final RecyclerView collectionsRv;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextImageView myselfBankTv;

  @NonNull
  public final RoundButton operationGuideBt;

  @NonNull
  public final AppCompatTextView pljAccountTv;

  @NonNull
  public final AppCompatImageView tipsIv;

  @NonNull
  public final AppCompatTextView transferDetailTv;

  @NonNull
  public final AppCompatTextView transferInformationTv;

  @NonNull
  public final AppCompatTextView transferInstructionsTv;

  @NonNull
  public final AppCompatTextView transferTipsTv;

  /**
   * Private so that bind is the only way to build an instance, which ties every field to a
   * successful, non-null lookup.
   */
  private BidActivityAccountRechargeInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View actionBg, @NonNull AppCompatTextView allinpayTitleTv,
      @NonNull AppCompatTextView cautionsTv, @NonNull View collectionBg,
      @NonNull RecyclerView collectionsRv, @NonNull CustomToolBar customTool,
      @NonNull View fakeStatusBar, @NonNull TextImageView myselfBankTv,
      @NonNull RoundButton operationGuideBt, @NonNull AppCompatTextView pljAccountTv,
      @NonNull AppCompatImageView tipsIv, @NonNull AppCompatTextView transferDetailTv,
      @NonNull AppCompatTextView transferInformationTv,
      @NonNull AppCompatTextView transferInstructionsTv,
      @NonNull AppCompatTextView transferTipsTv) {
    this.rootView = rootView;
    this.actionBg = actionBg;
    this.allinpayTitleTv = allinpayTitleTv;
    this.cautionsTv = cautionsTv;
    this.collectionBg = collectionBg;
    this.collectionsRv = collectionsRv;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
    this.myselfBankTv = myselfBankTv;
    this.operationGuideBt = operationGuideBt;
    this.pljAccountTv = pljAccountTv;
    this.tipsIv = tipsIv;
    this.transferDetailTv = transferDetailTv;
    this.transferInformationTv = transferInformationTv;
    this.transferInstructionsTv = transferInstructionsTv;
    this.transferTipsTv = transferTipsTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no LayoutParams from a
   * container here; they come only when the root is later added somewhere.
   */
  @NonNull
  public static BidActivityAccountRechargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityAccountRechargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout's own root
    // instead of parent, while parent, if given, still supplies that root's LayoutParams.
    // Attaching is done by hand below, which keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.bid_activity_account_recharge_info, parent, false);
    // When attachToParent is true, parent must not be null, otherwise this addView call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree: the ids below are searched
   * beneath it, and it is then cast to LinearLayoutCompat.
   */
  @NonNull
  public static BidActivityAccountRechargeInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the view that failed. Example: if
      // action_bg through plj_account_tv are all found but tips_iv is not, the block exits with id
      // equal to R.id.tips_iv and the remaining four lookups are skipped.
      id = R.id.action_bg;
      View actionBg = ViewBindings.findChildViewById(rootView, id);
      if (actionBg == null) {
        break missingId;
      }

      id = R.id.allinpay_title_tv;
      AppCompatTextView allinpayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (allinpayTitleTv == null) {
        break missingId;
      }

      id = R.id.cautions_tv;
      AppCompatTextView cautionsTv = ViewBindings.findChildViewById(rootView, id);
      if (cautionsTv == null) {
        break missingId;
      }

      id = R.id.collection_bg;
      View collectionBg = ViewBindings.findChildViewById(rootView, id);
      if (collectionBg == null) {
        break missingId;
      }

      id = R.id.collections_rv;
      RecyclerView collectionsRv = ViewBindings.findChildViewById(rootView, id);
      if (collectionsRv == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.myself_bank_tv;
      TextImageView myselfBankTv = ViewBindings.findChildViewById(rootView, id);
      if (myselfBankTv == null) {
        break missingId;
      }

      id = R.id.operation_guide_bt;
      RoundButton operationGuideBt = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideBt == null) {
        break missingId;
      }

      id = R.id.plj_account_tv;
      AppCompatTextView pljAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (pljAccountTv == null) {
        break missingId;
      }

      id = R.id.tips_iv;
      AppCompatImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.transfer_detail_tv;
      AppCompatTextView transferDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (transferDetailTv == null) {
        break missingId;
      }

      id = R.id.transfer_information_tv;
      AppCompatTextView transferInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (transferInformationTv == null) {
        break missingId;
      }

      id = R.id.transfer_instructions_tv;
      AppCompatTextView transferInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (transferInstructionsTv == null) {
        break missingId;
      }

      id = R.id.transfer_tips_tv;
      AppCompatTextView transferTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (transferTipsTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new BidActivityAccountRechargeInfoBinding((LinearLayoutCompat) rootView, actionBg,
          allinpayTitleTv, cautionsTv, collectionBg, collectionsRv, customTool, fakeStatusBar,
          myselfBankTv, operationGuideBt, pljAccountTv, tipsIv, transferDetailTv,
          transferInformationTv, transferInstructionsTv, transferTipsTv);
    }
    // Turns the failing id back into its resource name, in the form package:id/entry, so the
    // message points at the layout entry; getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
