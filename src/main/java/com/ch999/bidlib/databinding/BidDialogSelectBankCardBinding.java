/*
 * Binds the close icon, the add-card container, the card list and the title of
 * bid_dialog_select_bank_card, under a LinearLayout root, to typed final fields. Either inflate
 * overload hands the new tree to bind. bind finds each child in a fixed order and either builds
 * the instance or throws with the first missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogSelectBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The field is the RelativeLayout container itself, so a listener set on it covers the whole row
   * rather than one child inside it.
   */
  @NonNull
  public final RelativeLayout rlAddBankCard;

  @NonNull
  public final RecyclerView rvBankCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private BidDialogSelectBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlAddBankCard,
      @NonNull RecyclerView rvBankCard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlAddBankCard = rlAddBankCard;
    this.rvBankCard = rvBankCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogSelectBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the XML root's layout attributes take no effect until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogSelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching to the parent is done
    // below so bind receives that root, not the parent.
    View root = inflater.inflate(R.layout.bid_dialog_select_bank_card, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogSelectBankCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If rl_add_bank_card is absent, id already holds its value when the break runs, so the
    // message names it even though rv_bank_card and tv_title are never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_add_bank_card;
      RelativeLayout rlAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddBankCard == null) {
        break missingId;
      }

      id = R.id.rv_bank_card;
      RecyclerView rvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new BidDialogSelectBankCardBinding((LinearLayout) rootView, ivClose, rlAddBankCard,
          rvBankCard, tvTitle);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
