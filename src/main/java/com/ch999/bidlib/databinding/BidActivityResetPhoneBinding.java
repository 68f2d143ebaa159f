/*
 * Exposes the views of the bid_activity_reset_phone layout, one of which is an included divider
 * layout held as its own nested binding. bind walks five ids in order. For the divider it finds
 * the included root view and passes it to BidLineDividerBinding.bind; for the others it keeps the
 * found view. Any missing id stops the walk and throws an exception naming it, so the holder is
 * built only once every lookup has succeeded.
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

public final class BidActivityResetPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a view, built from the included layout's root.
   */
  @NonNull
  public final BidLineDividerBinding bidLine;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final CaptchaInfoView textMessageCaptchaView;

  @NonNull
  public final CaptchaInfoView textPhoneCaptchaView;

  @NonNull
  public final TextView yesBtn;

  private BidActivityResetPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BidLineDividerBinding bidLine, @NonNull CustomToolBar customTool,
      @NonNull CaptchaInfoView textMessageCaptchaView,
      @NonNull CaptchaInfoView textPhoneCaptchaView, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.bidLine = bidLine;
    this.customTool = customTool;
    this.textMessageCaptchaView = textMessageCaptchaView;
    this.textPhoneCaptchaView = textPhoneCaptchaView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bid_activity_reset_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityResetPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bid_line;
      View bidLine = ViewBindings.findChildViewById(rootView, id);
      if (bidLine == null) {
        break missingId;
      }
      // The divider is bound as soon as its root is found, before customTool and the remaining ids
      // are looked up.
      BidLineDividerBinding binding_bidLine = BidLineDividerBinding.bind(bidLine);

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // Two views share the CaptchaInfoView type and differ only by id, so textMessage_captchaView
      // and textPhone_captchaView must not be swapped here or in the constructor call.
      id = R.id.textMessage_captchaView;
      CaptchaInfoView textMessageCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCaptchaView == null) {
        break missingId;
      }

      id = R.id.textPhone_captchaView;
      CaptchaInfoView textPhoneCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneCaptchaView == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, matching getRoot's return type.
      return new BidActivityResetPhoneBinding((LinearLayoutCompat) rootView, binding_bidLine,
          customTool, textMessageCaptchaView, textPhoneCaptchaView, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
