/*
 * Binds the captcha layout, R.layout.bid_captcha: a title text, a code entry field and a
 * RoundButton under a LinearLayoutCompat root. inflate creates the tree and delegates to bind,
 * which resolves the three children by ID in name order. bind returns a holder only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

/**
 * Public final fields give callers direct access to the three views without further lookups.
 * Instances come only from bind.
 */
public final class BidCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText verificationCode;

  @NonNull
  public final RoundButton verificationCodeBtn;

  /**
   * Private, so a binding can exist only around views that bind has verified.
   */
  private BidCaptchaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatEditText verificationCode,
      @NonNull RoundButton verificationCodeBtn) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.verificationCode = verificationCode;
    this.verificationCodeBtn = verificationCodeBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BidCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's LinearLayoutCompat root rather
    // than the parent. bind relies on that to search and cast it.
    View root = inflater.inflate(R.layout.bid_captcha, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidCaptchaBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verification_code;
      AppCompatEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_btn;
      RoundButton verificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or a ClassCastException is thrown.
      return new BidCaptchaBinding((LinearLayoutCompat) rootView, titleText, verificationCode,
          verificationCodeBtn);
    }
    // Example: if verification_code_btn is missing, id holds R.id.verification_code_btn, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
