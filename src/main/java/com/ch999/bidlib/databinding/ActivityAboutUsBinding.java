/*
 * Holds typed references to the eight child views of the activity_about_us layout, plus its
 * LinearLayout root. Both inflate overloads end in bind, and callers that already have an inflated
 * root can call bind directly. After bind succeeds, the object only returns the stored references
 * and performs no more lookups.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnUserFeedback;

  @NonNull
  public final TextImageView btnUserManual;

  @NonNull
  public final TextImageView btnUserUpdate;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAppIcp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final View viewDebug;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageView btnUserFeedback, @NonNull TextImageView btnUserManual,
      @NonNull TextImageView btnUserUpdate, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvAppIcp, @NonNull TextView tvVersion,
      @NonNull LinearLayout versionLayout, @NonNull View viewDebug) {
    this.rootView = rootView;
    this.btnUserFeedback = btnUserFeedback;
    this.btnUserManual = btnUserManual;
    this.btnUserUpdate = btnUserUpdate;
    this.toolbar = toolbar;
    this.tvAppIcp = tvAppIcp;
    this.tvVersion = tvVersion;
    this.versionLayout = versionLayout;
    this.viewDebug = viewDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout params without adding the view; the add happens
    // below only when requested. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first view not
    // found, in this order. If both btn_user_feedback and toolbar are absent, the error names
    // btn_user_feedback.
    missingId: {
      id = R.id.btn_user_feedback;
      TextImageView btnUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnUserFeedback == null) {
        break missingId;
      }

      id = R.id.btn_user_manual;
      TextImageView btnUserManual = ViewBindings.findChildViewById(rootView, id);
      if (btnUserManual == null) {
        break missingId;
      }

      id = R.id.btn_user_update;
      TextImageView btnUserUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUserUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_icp;
      TextView tvAppIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIcp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.view_debug;
      View viewDebug = ViewBindings.findChildViewById(rootView, id);
      if (viewDebug == null) {
        break missingId;
      }

      // The bound root must itself be a LinearLayout; any other root type fails here with a
      // ClassCastException, even after every child was found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, btnUserFeedback, btnUserManual,
          btnUserUpdate, toolbar, tvAppIcp, tvVersion, versionLayout, viewDebug);
    }
    // Turns the numeric id of the missing view into its resource name, so the exception message
    // shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
