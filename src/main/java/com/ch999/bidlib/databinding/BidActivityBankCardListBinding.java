/*
 * Binds the bank-card list layout, a LinearLayout root, to one object that exposes nine of its
 * descendants as public final fields: containers, text views, an ImageView, a RecyclerView and a
 * toolbar. inflate builds the tree and delegates to bind, which resolves every child by id in a
 * fixed sequence before it calls the private constructor. So a returned binding never holds a null
 * field. If any lookup fails, bind throws with the missing view's resource name instead.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityBankCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final AppCompatTextView companyAccountPromptTv;

  @NonNull
  public final ImageView ivAddBankCard;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final AppCompatTextView noAccountPromptTv;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final LinearLayoutCompat tvAddBinkCard;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * fields are never reassigned.
   */
  private BidActivityBankCardListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull AppCompatTextView companyAccountPromptTv,
      @NonNull ImageView ivAddBankCard, @NonNull LinearLayout llEmpty,
      @NonNull AppCompatTextView noAccountPromptTv, @NonNull RecyclerView rvCardList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvAddBankCard,
      @NonNull LinearLayoutCompat tvAddBinkCard) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.companyAccountPromptTv = companyAccountPromptTv;
    this.ivAddBankCard = ivAddBankCard;
    this.llEmpty = llEmpty;
    this.noAccountPromptTv = noAccountPromptTv;
    this.rvCardList = rvCardList;
    this.toolbar = toolbar;
    this.tvAddBankCard = tvAddBankCard;
    this.tvAddBinkCard = tvAddBinkCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and applied by hand below, so bind
    // sees the same root whether or not it is attached. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bid_activity_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityBankCardListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the first view that could
    // not be found. Views later in the sequence are not checked once one fails.
    missingId: {
      id = R.id.cl_add;
      // The result is cast to the declared type at assignment. A view with the right id but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.company_account_prompt_tv;
      AppCompatTextView companyAccountPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (companyAccountPromptTv == null) {
        break missingId;
      }

      id = R.id.iv_add_bank_card;
      ImageView ivAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBankCard == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.no_account_prompt_tv;
      AppCompatTextView noAccountPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (noAccountPromptTv == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_card;
      TextView tvAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBankCard == null) {
        break missingId;
      }

      id = R.id.tv_add_bink_card;
      LinearLayoutCompat tvAddBinkCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBinkCard == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new BidActivityBankCardListBinding((LinearLayout) rootView, clAdd,
          companyAccountPromptTv, ivAddBankCard, llEmpty, noAccountPromptTv, rvCardList, toolbar,
          tvAddBankCard, tvAddBinkCard);
    }
    // Reached only through a break; the NullPointerException message ends with the full resource
    // name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
