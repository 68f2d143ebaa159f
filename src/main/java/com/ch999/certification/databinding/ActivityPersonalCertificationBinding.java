/*
 * Wraps the activity_personal_certification layout under a LinearLayout root with four required
 * children. inflate creates the tree and passes its root to bind. bind finds each child by id in
 * order, stops at the first one missing, and throws with that id's resource name. Otherwise it
 * returns a holder whose final fields give direct access to every child, with getRoot returning
 * the LinearLayout.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.certification.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class ActivityPersonalCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFragmelayout;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView stepsRv;

  private ActivityPersonalCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFragmelayout, @NonNull CustomToolBar customTool,
      @NonNull View fakeStatusBar, @NonNull RecyclerView stepsRv) {
    this.rootView = rootView;
    this.contentFragmelayout = contentFragmelayout;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
    this.stepsRv = stepsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root; passing attachToParent true
    // with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.activity_personal_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the lookup that failed; the success path never leaves through the
    // block's end because it returns.
    missingId: {
      id = R.id.content_fragmelayout;
      // The returned view is typed by the target variable, so a view with this id of another class
      // makes the assignment throw ClassCastException.
      FrameLayout contentFragmelayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmelayout == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.steps_rv;
      RecyclerView stepsRv = ViewBindings.findChildViewById(rootView, id);
      if (stepsRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPersonalCertificationBinding((LinearLayout) rootView, contentFragmelayout,
          customTool, fakeStatusBar, stepsRv);
    }
    // Example: if steps_rv is missing, the three earlier lookups pass, id holds steps_rv's value,
    // and the message ends with id/steps_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
