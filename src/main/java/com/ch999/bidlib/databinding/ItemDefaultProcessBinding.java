/*
 * Holds the item_default_process views: a ConstraintLayout root with four TextViews (message,
 * name, status, time) and three plain Views (a top line, a center circle and a bottom line). The
 * inflate overloads inflate without attaching, optionally add the view to a parent, and then call
 * bind. bind resolves all seven children by id and throws on the first one missing.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class ItemDefaultProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProcessMsg;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvProcessStatus;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final View vProcessBottomLine;

  @NonNull
  public final View vProcessCenterCircle;

  @NonNull
  public final View vProcessTopLine;

  private ItemDefaultProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProcessMsg, @NonNull TextView tvProcessName,
      @NonNull TextView tvProcessStatus, @NonNull TextView tvProcessTime,
      @NonNull View vProcessBottomLine, @NonNull View vProcessCenterCircle,
      @NonNull View vProcessTopLine) {
    this.rootView = rootView;
    this.tvProcessMsg = tvProcessMsg;
    this.tvProcessName = tvProcessName;
    this.tvProcessStatus = tvProcessStatus;
    this.tvProcessTime = tvProcessTime;
    this.vProcessBottomLine = vProcessBottomLine;
    this.vProcessCenterCircle = vProcessCenterCircle;
    this.vProcessTopLine = vProcessTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added when asked, so bind always receives the item
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_default_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared failure path: each null lookup leaves id set to the
    // missing view, so if tv_process_time is absent, for example, the message names
    // tv_process_time.
    missingId: {
      id = R.id.tv_process_msg;
      TextView tvProcessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessMsg == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_process_status;
      TextView tvProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessStatus == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTime == null) {
        break missingId;
      }

      // The line and circle children are looked up as plain View, so any view type carrying these
      // ids passes the check.
      id = R.id.v_process_bottom_line;
      View vProcessBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vProcessBottomLine == null) {
        break missingId;
      }

      id = R.id.v_process_center_circle;
      View vProcessCenterCircle = ViewBindings.findChildViewById(rootView, id);
      if (vProcessCenterCircle == null) {
        break missingId;
      }

      id = R.id.v_process_top_line;
      View vProcessTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vProcessTopLine == null) {
        break missingId;
      }

      // The root of item_default_process must be a ConstraintLayout, and the argument order must
      // match the constructor's parameter order.
      return new ItemDefaultProcessBinding((ConstraintLayout) rootView, tvProcessMsg, tvProcessName,
          tvProcessStatus, tvProcessTime, vProcessBottomLine, vProcessCenterCircle, vProcessTopLine);
    }
    // The int id is turned into its resource name so the exception states which required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
