/*
 * Maps the activity_modify_phone layout to typed references for eight required child views and its
 * root. The inflate overloads build the view tree from that layout and pass its root to bind. bind
 * finds each child by id and hands them, with the root, to the private constructor. Because every
 * lookup must succeed or bind throws, a caller that holds an instance can use every public field
 * without a null check. getRoot returns the same ConstraintLayout that bind received.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindPhoneNameTv;

  @NonNull
  public final TextView bindPhoneStepTv;

  @NonNull
  public final View centerLineView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CustomToolBar modifyPhoneToolbar;

  @NonNull
  public final ConstraintLayout topBindLayout;

  @NonNull
  public final TextView unbindPhoneNameTv;

  @NonNull
  public final TextView unbindPhoneStepTv;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded, so every field is
   * non-null once assigned.
   */
  private ActivityModifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindPhoneNameTv, @NonNull TextView bindPhoneStepTv,
      @NonNull View centerLineView, @NonNull FrameLayout fragmentContainer,
      @NonNull CustomToolBar modifyPhoneToolbar, @NonNull ConstraintLayout topBindLayout,
      @NonNull TextView unbindPhoneNameTv, @NonNull TextView unbindPhoneStepTv) {
    this.rootView = rootView;
    this.bindPhoneNameTv = bindPhoneNameTv;
    this.bindPhoneStepTv = bindPhoneStepTv;
    this.centerLineView = centerLineView;
    this.fragmentContainer = fragmentContainer;
    this.modifyPhoneToolbar = modifyPhoneToolbar;
    this.topBindLayout = topBindLayout;
    this.unbindPhoneNameTv = unbindPhoneNameTv;
    this.unbindPhoneStepTv = unbindPhoneStepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while attaching stays under the caller's control. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bind_phone_name_tv;
      // The generic lookup casts to the local's type. A view that has this id but is not a
      // TextView throws ClassCastException here instead of taking the missing-id path.
      TextView bindPhoneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNameTv == null) {
        break missingId;
      }

      id = R.id.bind_phone_step_tv;
      TextView bindPhoneStepTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneStepTv == null) {
        break missingId;
      }

      id = R.id.center_line_view;
      View centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.modify_phone_toolbar;
      CustomToolBar modifyPhoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhoneToolbar == null) {
        break missingId;
      }

      id = R.id.top_bind_layout;
      ConstraintLayout topBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBindLayout == null) {
        break missingId;
      }

      id = R.id.unbind_phone_name_tv;
      TextView unbindPhoneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindPhoneNameTv == null) {
        break missingId;
      }

      id = R.id.unbind_phone_step_tv;
      TextView unbindPhoneStepTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindPhoneStepTv == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityModifyPhoneBinding((ConstraintLayout) rootView, bindPhoneNameTv,
          bindPhoneStepTv, centerLineView, fragmentContainer, modifyPhoneToolbar, topBindLayout,
          unbindPhoneNameTv, unbindPhoneStepTv);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a package:id/name string, for example one ending in id/fragment_container, so
    // the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
