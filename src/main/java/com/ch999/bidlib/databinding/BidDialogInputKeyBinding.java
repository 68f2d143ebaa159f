/*
 * Wraps a view inflated from bid_dialog_input_key, whose root is a LinearLayout, and holds
 * nineteen child references: ten Buttons, one LinearLayout, two ImageViews and six TextViews. The
 * inflate overloads delegate to bind. bind resolves all nineteen ids one after another, and only
 * when every lookup succeeds does it pass them to the private constructor. If any view is absent,
 * bind throws a NullPointerException carrying that view's resource name, so no instance exists
 * with a missing field.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogInputKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bidBtn0 through bidBtn9 map one-to-one to the ids bid_btn_0 through bid_btn_9, and each must
   * resolve to a Button.
   */
  @NonNull
  public final Button bidBtn0;

  @NonNull
  public final Button bidBtn1;

  @NonNull
  public final Button bidBtn2;

  @NonNull
  public final Button bidBtn3;

  @NonNull
  public final Button bidBtn4;

  @NonNull
  public final Button bidBtn5;

  @NonNull
  public final Button bidBtn6;

  @NonNull
  public final Button bidBtn7;

  @NonNull
  public final Button bidBtn8;

  @NonNull
  public final Button bidBtn9;

  /**
   * Typed as LinearLayout rather than Button, so the view carrying bid_btn_cancel must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout bidBtnCancel;

  /**
   * bidImgClose and ivClose are separate ImageViews with different ids (bid_img_close and
   * iv_close). Both must be present in the layout.
   */
  @NonNull
  public final ImageView bidImgClose;

  /**
   * bidInput1 through bidInput4 map to bid_input_1 through bid_input_4 and are TextViews, not
   * editable fields.
   */
  @NonNull
  public final TextView bidInput1;

  @NonNull
  public final TextView bidInput2;

  @NonNull
  public final TextView bidInput3;

  @NonNull
  public final TextView bidInput4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView phoneNumberHint;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private, and receives nineteen children in the same order bind finds them. Changing the
   * argument order here without changing the call in bind would silently swap fields of the same
   * type.
   */
  private BidDialogInputKeyBinding(@NonNull LinearLayout rootView, @NonNull Button bidBtn0,
      @NonNull Button bidBtn1, @NonNull Button bidBtn2, @NonNull Button bidBtn3,
      @NonNull Button bidBtn4, @NonNull Button bidBtn5, @NonNull Button bidBtn6,
      @NonNull Button bidBtn7, @NonNull Button bidBtn8, @NonNull Button bidBtn9,
      @NonNull LinearLayout bidBtnCancel, @NonNull ImageView bidImgClose,
      @NonNull TextView bidInput1, @NonNull TextView bidInput2, @NonNull TextView bidInput3,
      @NonNull TextView bidInput4, @NonNull ImageView ivClose, @NonNull TextView phoneNumberHint,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.bidBtn0 = bidBtn0;
    this.bidBtn1 = bidBtn1;
    this.bidBtn2 = bidBtn2;
    this.bidBtn3 = bidBtn3;
    this.bidBtn4 = bidBtn4;
    this.bidBtn5 = bidBtn5;
    this.bidBtn6 = bidBtn6;
    this.bidBtn7 = bidBtn7;
    this.bidBtn8 = bidBtn8;
    this.bidBtn9 = bidBtn9;
    this.bidBtnCancel = bidBtnCancel;
    this.bidImgClose = bidImgClose;
    this.bidInput1 = bidInput1;
    this.bidInput2 = bidInput2;
    this.bidInput3 = bidInput3;
    this.bidInput4 = bidInput4;
    this.ivClose = ivClose;
    this.phoneNumberHint = phoneNumberHint;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogInputKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, addView attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_dialog_input_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogInputKeyBinding bind(@NonNull View rootView) {
    // When a view is missing, id is left holding the id that was not found.
    int id;
    // Nineteen lookups run in declaration order. Any null breaks out with id still set to that
    // view's id, so the exception reports the earliest missing view. For example, if bid_input_2
    // and tv_countdown are both absent, only bid_input_2 is named.
    missingId: {
      id = R.id.bid_btn_0;
      // The generic lookup casts its result to the variable's type, so a wrong widget class under
      // a valid id throws ClassCastException here rather than being treated as missing.
      Button bidBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn0 == null) {
        break missingId;
      }

      id = R.id.bid_btn_1;
      Button bidBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn1 == null) {
        break missingId;
      }

      id = R.id.bid_btn_2;
      Button bidBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn2 == null) {
        break missingId;
      }

      id = R.id.bid_btn_3;
      Button bidBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn3 == null) {
        break missingId;
      }

      id = R.id.bid_btn_4;
      Button bidBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn4 == null) {
        break missingId;
      }

      id = R.id.bid_btn_5;
      Button bidBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn5 == null) {
        break missingId;
      }

      id = R.id.bid_btn_6;
      Button bidBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn6 == null) {
        break missingId;
      }

      id = R.id.bid_btn_7;
      Button bidBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn7 == null) {
        break missingId;
      }

      id = R.id.bid_btn_8;
      Button bidBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn8 == null) {
        break missingId;
      }

      id = R.id.bid_btn_9;
      Button bidBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (bidBtn9 == null) {
        break missingId;
      }

      id = R.id.bid_btn_cancel;
      LinearLayout bidBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bidBtnCancel == null) {
        break missingId;
      }

      id = R.id.bid_img_close;
      ImageView bidImgClose = ViewBindings.findChildViewById(rootView, id);
      if (bidImgClose == null) {
        break missingId;
      }

      id = R.id.bid_input_1;
      TextView bidInput1 = ViewBindings.findChildViewById(rootView, id);
      if (bidInput1 == null) {
        break missingId;
      }

      id = R.id.bid_input_2;
      TextView bidInput2 = ViewBindings.findChildViewById(rootView, id);
      if (bidInput2 == null) {
        break missingId;
      }

      id = R.id.bid_input_3;
      TextView bidInput3 = ViewBindings.findChildViewById(rootView, id);
      if (bidInput3 == null) {
        break missingId;
      }

      id = R.id.bid_input_4;
      TextView bidInput4 = ViewBindings.findChildViewById(rootView, id);
      if (bidInput4 == null) {
        break missingId;
      }

      // iv_close is looked up separately from bid_img_close above; finding one does not satisfy
      // the other.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_number_hint;
      TextView phoneNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast requires the root to
      // be a LinearLayout.
      return new BidDialogInputKeyBinding((LinearLayout) rootView, bidBtn0, bidBtn1, bidBtn2,
          bidBtn3, bidBtn4, bidBtn5, bidBtn6, bidBtn7, bidBtn8, bidBtn9, bidBtnCancel, bidImgClose,
          bidInput1, bidInput2, bidInput3, bidInput4, ivClose, phoneNumberHint, tvCountdown);
    }
    // Resolves the failing numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
