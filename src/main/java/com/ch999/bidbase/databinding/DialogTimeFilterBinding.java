/*
 * Binds the dialog_time_filter view tree, rooted at a ConstraintLayout, to eight typed fields: a
 * picker FrameLayout, a close ImageView, two RoundButtons, the confirm, reset and title TextViews,
 * and a divider View. inflate builds the tree and delegates to bind. bind also works on a tree
 * inflated elsewhere; it looks up each id in turn and either returns a binding holding all eight
 * views or throws a NullPointerException naming the missing one. Every field is final and set once
 * in the private constructor, so a binding points at the same views for its whole lifetime.
 */
package com.ch999.bidbase.databinding;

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

import com.ch999.bidbase.R;
import com.ch999.bidbase.view.RoundButton;

public final class DialogTimeFilterBinding implements ViewBinding {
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
  public final TextView tvTimeFilterConfirm;

  @NonNull
  public final TextView tvTimeFilterReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogTimeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimePicker, @NonNull ImageView ivClose, @NonNull RoundButton rbEndTime,
      @NonNull RoundButton rbStartTime, @NonNull TextView tvTimeFilterConfirm,
      @NonNull TextView tvTimeFilterReset, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flTimePicker = flTimePicker;
    this.ivClose = ivClose;
    this.rbEndTime = rbEndTime;
    this.rbStartTime = rbStartTime;
    this.tvTimeFilterConfirm = tvTimeFilterConfirm;
    this.tvTimeFilterReset = tvTimeFilterReset;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root comes back unattached, and the caller must
    // place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new ConstraintLayout root rather than
    // parent. Attaching is then done by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only route to the error path. The first null lookup breaks out with
    // id still holding the id that was just searched for.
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

      // rb_end_time is checked before rb_start_time, so when both are absent the message reports
      // rb_end_time.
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

      id = R.id.tv_time_filter_confirm;
      TextView tvTimeFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time_filter_reset;
      TextView tvTimeFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilterReset == null) {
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

      // The root cast requires the layout's top element to be a ConstraintLayout. A mismatch
      // throws ClassCastException rather than the missing-view error.
      return new DialogTimeFilterBinding((ConstraintLayout) rootView, flTimePicker, ivClose,
          rbEndTime, rbStartTime, tvTimeFilterConfirm, tvTimeFilterReset, tvTitle, viewLine);
    }
    // The root's Resources turn the int id into its full resource name for the message. An id
    // unknown to those Resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
