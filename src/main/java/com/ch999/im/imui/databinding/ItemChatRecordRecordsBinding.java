/*
 * Wraps the item_chat_record_records layout in typed references to its root LinearLayout and seven
 * child views: a ConstraintLayout, an avatar, a nested LinearLayout and four TextViews. inflate
 * creates the tree and passes it to bind. bind finds each child by ID in a fixed order and aborts
 * on the first absence, so a returned binding is always complete. Fields are final, so a binding
 * stays tied to one inflated row.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView msgItemDate;

  @NonNull
  public final TextView title;

  /**
   * Only stores references; every argument has already passed the null checks in bind.
   */
  private ItemChatRecordRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecord, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull TextView line,
      @NonNull LinearLayout llRecord, @NonNull TextView msgItemDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.line = line;
    this.llRecord = llRecord;
    this.msgItemDate = msgItemDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the root's layout parameters while
    // addView does the attaching. A null parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_chat_record_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this block with missingId still naming that field, which the
    // throw below reports.
    missingId: {
      missingId = "clRecord";
      // The cast assumes cl_record is a ConstraintLayout; a view of another type under that ID
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout clRecord = (ConstraintLayout) rootView.findViewById(R.id.cl_record);
      if (clRecord == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      CircleImageView jmuiAvatarIv = (CircleImageView) rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiDisplayNameTv";
      TextView jmuiDisplayNameTv = (TextView) rootView.findViewById(R.id.jmui_display_name_tv);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      missingId = "line";
      // The line and title views are typed as TextView, so the layout must declare them as
      // TextView or a subclass of it.
      TextView line = (TextView) rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "llRecord";
      LinearLayout llRecord = (LinearLayout) rootView.findViewById(R.id.ll_record);
      if (llRecord == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root itself must be a LinearLayout or
      // this cast throws.
      return new ItemChatRecordRecordsBinding((LinearLayout) rootView, clRecord, jmuiAvatarIv,
          jmuiDisplayNameTv, line, llRecord, msgItemDate, title);
    }
    // If line and title are both absent, the message names "line", because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
