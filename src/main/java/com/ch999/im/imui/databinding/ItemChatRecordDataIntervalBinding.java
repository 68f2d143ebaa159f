/*
 * Binds the item_chat_record_data_interval layout: a single TextView under a LinearLayout root.
 * inflate creates the view, and bind checks for the one child under tv_chat_record_dateInterval.
 * It returns the binding or throws NullPointerException naming "tvChatRecordDateInterval".
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ItemChatRecordDataIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatRecordDateInterval;

  private ItemChatRecordDataIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatRecordDateInterval) {
    this.rootView = rootView;
    this.tvChatRecordDateInterval = tvChatRecordDateInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordDataIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, giving a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordDataIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_record_data_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordDataIntervalBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // With a single lookup, the only possible failure message names "tvChatRecordDateInterval".
    missingId: {
      missingId = "tvChatRecordDateInterval";
      // The resource name mixes underscores with the camel-case dateInterval, and the lookup must
      // match it exactly.
      TextView tvChatRecordDateInterval = rootView.findViewById(R.id.tv_chat_record_dateInterval);
      if (tvChatRecordDateInterval == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChatRecordDataIntervalBinding((LinearLayout) rootView,
          tvChatRecordDateInterval);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
