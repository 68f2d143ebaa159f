/*
 * Wraps the item_order_download layout in a typed holder. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id, then hands the root and the children
 * to the private constructor. Every field is final and set once there, so callers reach each view
 * without repeated lookups. If any required child is absent, bind throws rather than return a
 * partly filled holder.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class ItemOrderDownloadBinding implements ViewBinding {
  /**
   * The ConstraintLayout the layout inflates to; kept private and exposed through getRoot, which
   * narrows ViewBinding's return type to this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTimePicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundButton rbEndTime;

  @NonNull
  public final RoundButton rbStartTime;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemOrderDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimePicker, @NonNull ImageView ivClose,
      @NonNull RoundButton rbEndTime, @NonNull RoundButton rbStartTime,
      @NonNull TextView tvDownload, @NonNull TextView tvTimeTip, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flTimePicker = flTimePicker;
    this.ivClose = ivClose;
    this.rbEndTime = rbEndTime;
    this.rbStartTime = rbStartTime;
    this.tvDownload = tvDownload;
    this.tvTimeTip = tvTimeTip;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, while
    // still building layout params from parent when one is given; that root is what bind needs,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_download, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so callers must supply a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup is the only way out of this block, since success returns inside it; on that
    // break id still holds the id that was not found.
    missingId: {
      id = R.id.fl_time_picker;
      FrameLayout flTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (flTimePicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_end_time;
      RoundButton rbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rbEndTime == null) {
        break missingId;
      }

      id = R.id.rb_start_time;
      RoundButton rbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rbStartTime == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of some other layout.
      return new ItemOrderDownloadBinding((ConstraintLayout) rootView, flTimePicker, ivClose,
          rbEndTime, rbStartTime, tvDownload, tvTimeTip, tvTimeTitle, tvTitle, viewLine);
    }
    // Turns the failing id into its full resource name for the message, so a missing view_line is
    // reported by a name ending in id/view_line rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
