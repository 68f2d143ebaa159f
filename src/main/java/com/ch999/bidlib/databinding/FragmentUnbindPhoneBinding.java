/*
 * Holds the fragment_unbind_phone views: a ConstraintLayout root and three required children, a
 * bound-phone TextView, a confirm TextView and a SendVerificationCodeView. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and then pass it to bind. bind
 * looks up each child by id and builds the instance only when all three exist.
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

import com.ch999.bidbase.view.SendVerificationCodeView;
import com.ch999.bidlib.R;

public final class FragmentUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindPhoneTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final SendVerificationCodeView verificationCodeTv;

  private FragmentUnbindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindPhoneTv, @NonNull TextView sureTv,
      @NonNull SendVerificationCodeView verificationCodeTv) {
    this.rootView = rootView;
    this.bindPhoneTv = bindPhoneTv;
    this.sureTv = sureTv;
    this.verificationCodeTv = verificationCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always gets the
    // layout's own root, not the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unbind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnbindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, so one exception path serves all three checks; for example, if sure_tv is absent, id
    // equals R.id.sure_tv when the block exits.
    missingId: {
      id = R.id.bind_phone_tv;
      TextView bindPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      SendVerificationCodeView verificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentUnbindPhoneBinding((ConstraintLayout) rootView, bindPhoneTv, sureTv,
          verificationCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
