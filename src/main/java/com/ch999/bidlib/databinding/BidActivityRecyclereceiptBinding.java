/*
 * Holds typed references to a screen's toolbar, status-bar spacer, a LinearLayout and two
 * ShadowLayout panels. bind checks each child by id in order and throws on the first missing one,
 * naming it.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.dd.ShadowLayout;

public final class BidActivityRecyclereceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout llCertificationPersonal;

  @NonNull
  public final ShadowLayout sl1;

  @NonNull
  public final ShadowLayout sl2;

  /**
   * Private, so every instance comes from bind with all five children present.
   */
  private BidActivityRecyclereceiptBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar customTool, @NonNull View fakeStatusBar,
      @NonNull LinearLayout llCertificationPersonal, @NonNull ShadowLayout sl1,
      @NonNull ShadowLayout sl2) {
    this.rootView = rootView;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
    this.llCertificationPersonal = llCertificationPersonal;
    this.sl1 = sl1;
    this.sl2 = sl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityRecyclereceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityRecyclereceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching happens next,
    // and a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bid_activity_recyclereceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityRecyclereceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // custom_tool is checked first and sl2 last, and that order decides which id the error
      // reports.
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

      id = R.id.ll_certification_personal;
      LinearLayout llCertificationPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationPersonal == null) {
        break missingId;
      }

      id = R.id.sl1;
      ShadowLayout sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.sl2;
      ShadowLayout sl2 = ViewBindings.findChildViewById(rootView, id);
      if (sl2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new BidActivityRecyclereceiptBinding((LinearLayout) rootView, customTool, fakeStatusBar,
          llCertificationPersonal, sl1, sl2);
    }
    // Reached only by a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
