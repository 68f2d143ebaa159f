/*
 * Binds the RecyclerView and cancel ImageView of bid_dialog_question_type, under a LinearLayout
 * root, to typed final fields. Both inflate overloads end in bind. bind requires both children and
 * throws an exception naming the first one it cannot find.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidDialogQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bidQuestionRecyclerView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private BidDialogQuestionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bidQuestionRecyclerView, @NonNull ImageView cancelBtn) {
    this.rootView = rootView;
    this.bidQuestionRecyclerView = bidQuestionRecyclerView;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root rather than the parent; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.bid_dialog_question_type, parent, false);
    if (attachToParent) {
      // The caller must pass a parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogQuestionTypeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The list is looked up before the cancel button, so if both are missing the message names
    // bid_question_recycler_view.
    missingId: {
      id = R.id.bid_question_recycler_view;
      RecyclerView bidQuestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidQuestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BidDialogQuestionTypeBinding((LinearLayout) rootView, bidQuestionRecyclerView,
          cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
