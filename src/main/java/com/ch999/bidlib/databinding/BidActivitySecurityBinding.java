/*
 * Binds the bid_activity_security layout, exposing a SwitchButton, a toolbar, a FrameLayout
 * container, a TextView and a TextImageView. inflate creates the tree and delegates to bind. bind
 * resolves these five ids in turn and throws at the first missing one, so a returned holder has
 * all five references set. The ids here mix underscore and camel case, and each lookup uses its id
 * exactly as declared.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class BidActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final FrameLayout layoutResetPhone;

  @NonNull
  public final TextView payPassword;

  @NonNull
  public final TextImageView textEditPhone;

  private BidActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnSwitch, @NonNull CustomToolBar customTool,
      @NonNull FrameLayout layoutResetPhone, @NonNull TextView payPassword,
      @NonNull TextImageView textEditPhone) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.customTool = customTool;
    this.layoutResetPhone = layoutResetPhone;
    this.payPassword = payPassword;
    this.textEditPhone = textEditPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. The view is attached by the addView call
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivitySecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // This id is customTool, not custom_tool as in the refund and password layouts, so the two
      // are distinct resources.
      id = R.id.customTool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.layout_resetPhone;
      FrameLayout layoutResetPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPhone == null) {
        break missingId;
      }

      id = R.id.pay_password;
      TextView payPassword = ViewBindings.findChildViewById(rootView, id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.text_editPhone;
      TextImageView textEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (textEditPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot, and the argument order follows the
      // constructor's parameters.
      return new BidActivitySecurityBinding((LinearLayout) rootView, btnSwitch, customTool,
          layoutResetPhone, payPassword, textEditPhone);
    }
    // Reached only after a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
