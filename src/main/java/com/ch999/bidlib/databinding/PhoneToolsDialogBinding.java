/*
 * Wraps the phone_tools_dialog layout, a LinearLayout root holding one required ListView. inflate
 * creates the tree and calls bind; bind resolves the list by id and either returns the holder or
 * throws, naming the missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class PhoneToolsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView phoneListView;

  private PhoneToolsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView phoneListView) {
    this.rootView = rootView;
    this.phoneListView = phoneListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneToolsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneToolsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root, which bind and the cast below
    // rely on.
    View root = inflater.inflate(R.layout.phone_tools_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneToolsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, the only failure is a missing phone_listView, and the message names
    // that id.
    missingId: {
      id = R.id.phone_listView;
      ListView phoneListView = ViewBindings.findChildViewById(rootView, id);
      if (phoneListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PhoneToolsDialogBinding((LinearLayout) rootView, phoneListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
