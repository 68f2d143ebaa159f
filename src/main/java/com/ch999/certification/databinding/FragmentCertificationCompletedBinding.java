/*
 * Wraps the fragment_certification_completed layout, a ConstraintLayout root with three required
 * children. inflate creates the tree and hands the root to bind. bind resolves the button, image
 * and text by id in order and returns a holder only when all three exist; otherwise it throws with
 * the resource name of the first one missing.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.certification.R;

public final class FragmentCertificationCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton completeVerifyBt;

  @NonNull
  public final AppCompatImageView resultIv;

  @NonNull
  public final AppCompatTextView resultTv;

  private FragmentCertificationCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton completeVerifyBt, @NonNull AppCompatImageView resultIv,
      @NonNull AppCompatTextView resultTv) {
    this.rootView = rootView;
    this.completeVerifyBt = completeVerifyBt;
    this.resultIv = resultIv;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificationCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which the ConstraintLayout cast in bind
    // expects; with a parent, layout params still come from it.
    View root = inflater.inflate(R.layout.fragment_certification_completed, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificationCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed, for example result_iv when only
    // completeVerifyBt was found.
    missingId: {
      id = R.id.complete_verify_bt;
      RoundButton completeVerifyBt = ViewBindings.findChildViewById(rootView, id);
      if (completeVerifyBt == null) {
        break missingId;
      }

      id = R.id.result_iv;
      AppCompatImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      AppCompatTextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose type is not
      // ConstraintLayout.
      return new FragmentCertificationCompletedBinding((ConstraintLayout) rootView,
          completeVerifyBt, resultIv, resultTv);
    }
    // Maps the failing numeric id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
