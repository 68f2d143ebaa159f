/*
 * Binds a screen with a toolbar, two CaptchaInfoView inputs, a confirm text and an included
 * divider, all under a LinearLayoutCompat root. bind looks up each child in order. The divider is
 * wrapped in its own nested BidLineDividerBinding rather than kept as a raw view. If any lookup
 * fails, the binding is not built and the method throws, naming the missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.CaptchaInfoView;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityCheckInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding for the included divider layout, not a View. Its root is the view found
   * under R.id.bid_line.
   */
  @NonNull
  public final BidLineDividerBinding bidLine;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final CaptchaInfoView textIdcardCaptchaView;

  @NonNull
  public final CaptchaInfoView textNameCaptchaView;

  @NonNull
  public final TextView yesBtn;

  /**
   * Both CaptchaInfoView parameters have the same type, so their order here must match the order
   * used in bind, or the fields will swap without any compile error.
   */
  private BidActivityCheckInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BidLineDividerBinding bidLine, @NonNull CustomToolBar customTool,
      @NonNull CaptchaInfoView textIdcardCaptchaView, @NonNull CaptchaInfoView textNameCaptchaView,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.bidLine = bidLine;
    this.customTool = customTool;
    this.textIdcardCaptchaView = textIdcardCaptchaView;
    this.textNameCaptchaView = textNameCaptchaView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityCheckInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityCheckInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent is carried out by addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_check_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityCheckInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bid_line;
      // Looked up as a plain View because the include is turned into a typed binding on the next
      // step.
      View bidLine = ViewBindings.findChildViewById(rootView, id);
      if (bidLine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method directly instead of going through the missingId path below.
      BidLineDividerBinding binding_bidLine = BidLineDividerBinding.bind(bidLine);

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.textIdcard_captchaView;
      CaptchaInfoView textIdcardCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (textIdcardCaptchaView == null) {
        break missingId;
      }

      id = R.id.textName_captchaView;
      CaptchaInfoView textNameCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (textNameCaptchaView == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. The nested binding, not the raw divider view, is
      // what is stored in bidLine.
      return new BidActivityCheckInformationBinding((LinearLayoutCompat) rootView,
          binding_bidLine, customTool, textIdcardCaptchaView, textNameCaptchaView, yesBtn);
    }
    // id still holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
