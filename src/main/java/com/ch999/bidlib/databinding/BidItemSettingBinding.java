/*
 * Binds a settings row, a LinearLayout with an entry arrow image and key and value text views.
 * Callers get a binding from inflate or from bind on an existing view. Bind resolves the arrow,
 * key and value in that order and returns only when all three are found; otherwise it throws
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingEnter;

  @NonNull
  public final TextView tvSettingKey;

  @NonNull
  public final TextView tvSettingValue;

  /**
   * Private, so in this class instances come only from bind, after all three children have been
   * found.
   */
  private BidItemSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSettingEnter,
      @NonNull TextView tvSettingKey, @NonNull TextView tvSettingValue) {
    this.rootView = rootView;
    this.ivSettingEnter = ivSettingEnter;
    this.tvSettingKey = tvSettingKey;
    this.tvSettingValue = tvSettingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added manually only when attachToParent is true. This
    // keeps the return value the row itself, even when it is attached.
    View root = inflater.inflate(R.layout.bid_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id naming that
    // child. If iv_setting_enter is missing, neither text view is searched.
    missingId: {
      id = R.id.iv_setting_enter;
      ImageView ivSettingEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingEnter == null) {
        break missingId;
      }

      id = R.id.tv_setting_key;
      TextView tvSettingKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingKey == null) {
        break missingId;
      }

      id = R.id.tv_setting_value;
      TextView tvSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingValue == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new BidItemSettingBinding((LinearLayout) rootView, ivSettingEnter, tvSettingKey,
          tvSettingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
