/*
 * Binds the views of the bid_fragment_recharge layout, whose root must be a FrameLayout, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * eleven required ids in the same order as the fields and only then calls the private constructor.
 * The first id not found ends the lookup with a NullPointerException naming that resource, so a
 * constructed binding always has every field set, and getRoot returns the root it was bound to.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.dorvarex.imagewalllib.view.ImageWall;

public final class BidFragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bidBankCard;

  @NonNull
  public final TextView bidBankName;

  @NonNull
  public final TextView bidBankUser;

  @NonNull
  public final EditText bidDescription;

  /**
   * ImageWall and LoadingLayout are library view classes; the layout must use those classes or
   * subclasses at these ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageWall bidImageWall;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final TextView bidMoneySymbol;

  @NonNull
  public final EditText bidRechargeInput;

  @NonNull
  public final TextView bidRechargeMobile;

  @NonNull
  public final TextView bidRechargeSubmitBtn;

  @NonNull
  public final LinearLayout layoutImgHint;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private BidFragmentRechargeBinding(@NonNull FrameLayout rootView, @NonNull TextView bidBankCard,
      @NonNull TextView bidBankName, @NonNull TextView bidBankUser,
      @NonNull EditText bidDescription, @NonNull ImageWall bidImageWall,
      @NonNull LoadingLayout bidLoadingLayout, @NonNull TextView bidMoneySymbol,
      @NonNull EditText bidRechargeInput, @NonNull TextView bidRechargeMobile,
      @NonNull TextView bidRechargeSubmitBtn, @NonNull LinearLayout layoutImgHint) {
    this.rootView = rootView;
    this.bidBankCard = bidBankCard;
    this.bidBankName = bidBankName;
    this.bidBankUser = bidBankUser;
    this.bidDescription = bidDescription;
    this.bidImageWall = bidImageWall;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidMoneySymbol = bidMoneySymbol;
    this.bidRechargeInput = bidRechargeInput;
    this.bidRechargeMobile = bidRechargeMobile;
    this.bidRechargeSubmitBtn = bidRechargeSubmitBtn;
    this.layoutImgHint = layoutImgHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout root, which is what bind
    // needs, rather than parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.bid_fragment_recharge, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it points at the view that failed.
      id = R.id.bid_bank_card;
      TextView bidBankCard = ViewBindings.findChildViewById(rootView, id);
      if (bidBankCard == null) {
        break missingId;
      }

      id = R.id.bid_bank_name;
      TextView bidBankName = ViewBindings.findChildViewById(rootView, id);
      if (bidBankName == null) {
        break missingId;
      }

      id = R.id.bid_bank_user;
      TextView bidBankUser = ViewBindings.findChildViewById(rootView, id);
      if (bidBankUser == null) {
        break missingId;
      }

      id = R.id.bid_description;
      EditText bidDescription = ViewBindings.findChildViewById(rootView, id);
      if (bidDescription == null) {
        break missingId;
      }

      id = R.id.bid_image_wall;
      ImageWall bidImageWall = ViewBindings.findChildViewById(rootView, id);
      if (bidImageWall == null) {
        break missingId;
      }

      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_money_symbol;
      TextView bidMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (bidMoneySymbol == null) {
        break missingId;
      }

      id = R.id.bid_recharge_input;
      EditText bidRechargeInput = ViewBindings.findChildViewById(rootView, id);
      if (bidRechargeInput == null) {
        break missingId;
      }

      id = R.id.bid_recharge_mobile;
      TextView bidRechargeMobile = ViewBindings.findChildViewById(rootView, id);
      if (bidRechargeMobile == null) {
        break missingId;
      }

      id = R.id.bid_recharge_submit_btn;
      TextView bidRechargeSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidRechargeSubmitBtn == null) {
        break missingId;
      }

      id = R.id.layout_img_hint;
      LinearLayout layoutImgHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgHint == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a FrameLayout.
      return new BidFragmentRechargeBinding((FrameLayout) rootView, bidBankCard, bidBankName,
          bidBankUser, bidDescription, bidImageWall, bidLoadingLayout, bidMoneySymbol,
          bidRechargeInput, bidRechargeMobile, bidRechargeSubmitBtn, layoutImgHint);
    }
    // Only reached through a break. The failed id is converted to its resource name, so a missing
    // bid_loading_layout is reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
