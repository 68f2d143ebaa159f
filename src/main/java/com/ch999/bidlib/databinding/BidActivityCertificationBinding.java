/*
 * Binds a screen that holds a toolbar, a status-bar placeholder view and a FrameLayout container,
 * all under a LinearLayout root. inflate loads R.layout.bid_activity_certification and passes the
 * root to bind. bind looks up the three ids in order and either returns the binding or throws,
 * naming the first id it could not find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout is exposed here. What is placed inside it is decided by callers, not by this
   * class.
   */
  @NonNull
  public final FrameLayout certificationFrame;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final View fakeStatusBar;

  private BidActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout certificationFrame, @NonNull CustomToolBar customTool,
      @NonNull View fakeStatusBar) {
    this.rootView = rootView;
    this.certificationFrame = certificationFrame;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent is handled by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id being looked up, so the error path
    // below can name it.
    missingId: {
      id = R.id.certification_frame;
      FrameLayout certificationFrame = ViewBindings.findChildViewById(rootView, id);
      if (certificationFrame == null) {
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

      // The root is cast to LinearLayout only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException only when every child was found.
      return new BidActivityCertificationBinding((LinearLayout) rootView, certificationFrame,
          customTool, fakeStatusBar);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
