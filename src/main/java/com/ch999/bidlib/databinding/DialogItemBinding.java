/*
 * Wraps the dialog_item layout, whose only bound child is one TextView, title1, under a
 * LinearLayout root. inflate creates the tree and bind finds that child, or throws naming its id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class DialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title1;

  /**
   * Private; bind calls it only once title1 has been found.
   */
  private DialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title1) {
    this.rootView = rootView;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, which passes false. attachToParent true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogItemBinding((LinearLayout) rootView, title1);
    }
    // id still holds title_1's id, the only lookup; the message uses its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
