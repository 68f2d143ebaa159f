/*
 * Binds the agreement item layout to typed fields: a text under link_name_tv and an image under
 * next_iv, inside a LinearLayoutCompat root. The inflate overloads hand the new view to bind,
 * which checks that both children exist before constructing the binding.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.certification.R;

public final class ItemAgreementBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to LinearLayoutCompat, so a layout with another root type
   * fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView linkNameTv;

  @NonNull
  public final AppCompatImageView nextIv;

  private ItemAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView linkNameTv, @NonNull AppCompatImageView nextIv) {
    this.rootView = rootView;
    this.linkNameTv = linkNameTv;
    this.nextIv = nextIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked for, happens on the next lines,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // link_name_tv is checked first, so if both ids are absent the error names this one.
      id = R.id.link_name_tv;
      AppCompatTextView linkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (linkNameTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      AppCompatImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field can be null.
      return new ItemAgreementBinding((LinearLayoutCompat) rootView, linkNameTv, nextIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
