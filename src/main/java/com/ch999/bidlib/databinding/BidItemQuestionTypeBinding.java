/*
 * Gives typed access to the single RadioButton in the bid_item_question_type layout, whose root is
 * a LinearLayout. inflate builds the layout and passes its root to bind, which finds the button by
 * id, throws with the id's name if it is absent, and otherwise stores both views.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton questionName;

  private BidItemQuestionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton questionName) {
    this.rootView = rootView;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view a plain null check is enough here, so no labelled block is used to
   * track which id failed.
   */
  @NonNull
  public static BidItemQuestionTypeBinding bind(@NonNull View rootView) {
    int id = R.id.question_name;
    RadioButton questionName = ViewBindings.findChildViewById(rootView, id);
    if (questionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout inflated from bid_item_question_type; any other root type
    // throws ClassCastException here.
    return new BidItemQuestionTypeBinding((LinearLayout) rootView, questionName);
  }
}
