/*
 * Binds the steps item layout to typed fields: plain views under click_v, line_left and
 * line_right, an image, a RoundButton and a name text inside a ConstraintLayout. The inflate
 * overloads produce the view and delegate to bind, which resolves all six children in order and
 * throws, naming the first one absent. Callers then reach the children through the public fields
 * and the root through getRoot.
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

public final class ItemStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clickV, lineLeft and lineRight are typed only as View, so any view class under those ids
   * binds.
   */
  @NonNull
  public final View clickV;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final AppCompatImageView stepsActiveIv;

  /**
   * RoundButton comes from the com.ch999.bidbase view package; the view under steps_bt must be
   * that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundButton stepsBt;

  @NonNull
  public final AppCompatTextView stepsNameTv;

  /**
   * Private so that only bind, after its null checks, can construct a binding.
   */
  private ItemStepsBinding(@NonNull ConstraintLayout rootView, @NonNull View clickV,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull AppCompatImageView stepsActiveIv,
      @NonNull RoundButton stepsBt, @NonNull AppCompatTextView stepsNameTv) {
    this.rootView = rootView;
    this.clickV = clickV;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.stepsActiveIv = stepsActiveIv;
    this.stepsBt = stepsBt;
    this.stepsNameTv = stepsNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_steps, parent, false);
    if (attachToParent) {
      // With attachToParent true this needs a non-null parent, otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, if click_v and line_left exist but line_right is missing, the block breaks with
    // id set to line_right, and the three later ids are never checked.
    missingId: {
      id = R.id.click_v;
      View clickV = ViewBindings.findChildViewById(rootView, id);
      if (clickV == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.steps_active_iv;
      AppCompatImageView stepsActiveIv = ViewBindings.findChildViewById(rootView, id);
      if (stepsActiveIv == null) {
        break missingId;
      }

      id = R.id.steps_bt;
      RoundButton stepsBt = ViewBindings.findChildViewById(rootView, id);
      if (stepsBt == null) {
        break missingId;
      }

      id = R.id.steps_name_tv;
      AppCompatTextView stepsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsNameTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ItemStepsBinding((ConstraintLayout) rootView, clickV, lineLeft, lineRight,
          stepsActiveIv, stepsBt, stepsNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
