/*
 * Inflates the bid_activity_oldnumber_check layout and resolves five descendant views, one of them
 * a CaptchaInfoView, into typed public fields. Callers use either inflate overload, or call bind
 * on a view that is already inflated. bind checks all five IDs in order and constructs the binding
 * only when each is present; otherwise it throws and names the missing ID. The root is a
 * LinearLayoutCompat, returned by getRoot.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.CaptchaInfoView;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityOldnumberCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final AppCompatTextView textCurrentPhone;

  @NonNull
  public final CaptchaInfoView textMessageCaptchaView;

  @NonNull
  public final AppCompatTextView textPersonInfo;

  /**
   * Reached only from bind, after each argument has been checked non-null, so no field is ever
   * null.
   */
  private BidActivityOldnumberCheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomToolBar customTool, @NonNull TextView nextBtn,
      @NonNull AppCompatTextView textCurrentPhone,
      @NonNull CaptchaInfoView textMessageCaptchaView, @NonNull AppCompatTextView textPersonInfo) {
    this.rootView = rootView;
    this.customTool = customTool;
    this.nextBtn = nextBtn;
    this.textCurrentPhone = textCurrentPhone;
    this.textMessageCaptchaView = textMessageCaptchaView;
    this.textPersonInfo = textPersonInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityOldnumberCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityOldnumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bid_activity_oldnumber_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityOldnumberCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Checks run in the order custom_tool, next_btn, text_currentPhone, textMessage_captchaView,
    // text_personInfo. When several views are missing, only the first in this order is named in
    // the exception.
    missingId: {
      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.text_currentPhone;
      AppCompatTextView textCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPhone == null) {
        break missingId;
      }

      id = R.id.textMessage_captchaView;
      CaptchaInfoView textMessageCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCaptchaView == null) {
        break missingId;
      }

      id = R.id.text_personInfo;
      AppCompatTextView textPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPersonInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a view of another type throws
      // ClassCastException here even though every lookup succeeded.
      return new BidActivityOldnumberCheckBinding((LinearLayoutCompat) rootView, customTool,
          nextBtn, textCurrentPhone, textMessageCaptchaView, textPersonInfo);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
