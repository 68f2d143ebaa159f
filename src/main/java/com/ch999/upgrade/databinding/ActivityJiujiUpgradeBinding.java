/*
 * Typed holder for the views of the upgrade prompt layout, built by inflating that layout or by
 * wrapping a root that already exists. Both inflate methods end in bind. bind looks up each
 * required child by ID and stops with the missing resource name if any child is absent. The fields
 * are final, so an instance always points at the views of the root it was bound to.
 */
package com.ch999.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.upgrade.R;
import com.ch999.View.MaxHeightScrollView;

public final class ActivityJiujiUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betaBtnCancel;

  @NonNull
  public final TextView betaConfirmButton;

  @NonNull
  public final ImageView betaUpgradeBanner;

  @NonNull
  public final TextView betaUpgradeFeature;

  @NonNull
  public final LinearLayoutCompat bottomRootLayout;

  @NonNull
  public final MaxHeightScrollView descContent;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityJiujiUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView betaBtnCancel, @NonNull TextView betaConfirmButton,
      @NonNull ImageView betaUpgradeBanner, @NonNull TextView betaUpgradeFeature,
      @NonNull LinearLayoutCompat bottomRootLayout, @NonNull MaxHeightScrollView descContent,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.betaBtnCancel = betaBtnCancel;
    this.betaConfirmButton = betaConfirmButton;
    this.betaUpgradeBanner = betaUpgradeBanner;
    this.betaUpgradeFeature = betaUpgradeFeature;
    this.bottomRootLayout = bottomRootLayout;
    this.descContent = descContent;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityJiujiUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiujiUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its LayoutParams but never lets the inflater attach the view,
    // because attaching would make inflate return parent instead of the new root. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_jiuji_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven children in field order, and the first one that is absent decides the error.
   */
  @NonNull
  public static ActivityJiujiUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      id = R.id.beta_btn_cancel;
      TextView betaBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (betaBtnCancel == null) {
        break missingId;
      }

      id = R.id.beta_confirm_button;
      TextView betaConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (betaConfirmButton == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_banner;
      ImageView betaUpgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeBanner == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_feature;
      TextView betaUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (betaUpgradeFeature == null) {
        break missingId;
      }

      id = R.id.bottom_root_layout;
      LinearLayoutCompat bottomRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootLayout == null) {
        break missingId;
      }

      id = R.id.desc_content;
      MaxHeightScrollView descContent = ViewBindings.findChildViewById(rootView, id);
      if (descContent == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityJiujiUpgradeBinding((RelativeLayout) rootView, betaBtnCancel,
          betaConfirmButton, betaUpgradeBanner, betaUpgradeFeature, bottomRootLayout, descContent,
          versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without version_name fails with a message that ends in the
    // package-qualified name :id/version_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
