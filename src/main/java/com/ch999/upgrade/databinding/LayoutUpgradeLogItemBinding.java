/*
 * Typed holder for one upgrade log row. It holds the title, time and content texts, their
 * container, and three plain views for spacing, the date marker and the record line. bind looks up
 * all seven children under a ConstraintLayout root in field order and throws with the first absent
 * ID. The three-argument inflate uses the parent for layout params and attaches the row only when
 * asked.
 */
package com.ch999.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.upgrade.R;

public final class LayoutUpgradeLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so a view of any class with this ID satisfies bind; the same holds for
   * dateIconView and recordLineView.
   */
  @NonNull
  public final View bottomDistanceView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dateIconView;

  @NonNull
  public final View recordLineView;

  @NonNull
  public final TextView updateLogContentTv;

  @NonNull
  public final TextView updateLogTimeTv;

  @NonNull
  public final TextView updateLogTitleTv;

  /**
   * Takes views that bind has already checked are non-null; it is private so no other path can
   * build a partial binding.
   */
  private LayoutUpgradeLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDistanceView, @NonNull LinearLayout contentLayout,
      @NonNull View dateIconView, @NonNull View recordLineView,
      @NonNull TextView updateLogContentTv, @NonNull TextView updateLogTimeTv,
      @NonNull TextView updateLogTitleTv) {
    this.rootView = rootView;
    this.bottomDistanceView = bottomDistanceView;
    this.contentLayout = contentLayout;
    this.dateIconView = dateIconView;
    this.recordLineView = recordLineView;
    this.updateLogContentTv = updateLogContentTv;
    this.updateLogTimeTv = updateLogTimeTv;
    this.updateLogTitleTv = updateLogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no parent LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static LayoutUpgradeLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, and attaching happens below, so the return value is
    // the new root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_upgrade_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, looks up the view and breaks on null, so the first missing view decides the
   * message.
   */
  @NonNull
  public static LayoutUpgradeLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_distance_view;
      View bottomDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDistanceView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_icon_view;
      View dateIconView = ViewBindings.findChildViewById(rootView, id);
      if (dateIconView == null) {
        break missingId;
      }

      id = R.id.record_line_view;
      View recordLineView = ViewBindings.findChildViewById(rootView, id);
      if (recordLineView == null) {
        break missingId;
      }

      id = R.id.update_log_content_tv;
      TextView updateLogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (updateLogContentTv == null) {
        break missingId;
      }

      id = R.id.update_log_time_tv;
      TextView updateLogTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateLogTimeTv == null) {
        break missingId;
      }

      id = R.id.update_log_title_tv;
      TextView updateLogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (updateLogTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new LayoutUpgradeLogItemBinding((ConstraintLayout) rootView, bottomDistanceView,
          contentLayout, dateIconView, recordLineView, updateLogContentTv, updateLogTimeTv,
          updateLogTitleTv);
    }
    // For example, a layout without update_log_time_tv reports the package-qualified name ending
    // :id/update_log_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
