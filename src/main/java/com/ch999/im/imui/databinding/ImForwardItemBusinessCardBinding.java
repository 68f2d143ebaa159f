/*
 * Binds the im_forward_item_business_card layout's card container, avatar and two text views to
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the four views in order and throws a NullPointerException naming the first missing field. If all
 * four are found and the root is a ConstraintLayout, it builds the binding.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

public final class ImForwardItemBusinessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found beneath the root, separate from the root ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvName;

  private ImForwardItemBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull RCImageView ivAvatar,
      @NonNull TextView tvDepartName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivAvatar = ivAvatar;
    this.tvDepartName = tvDepartName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImForwardItemBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImForwardItemBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_forward_item_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImForwardItemBusinessCardBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Checked first: if clCard and tvName are both missing, the message names clCard.
      id = R.id.cl_card;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        missingId = "clCard";
        break missingId;
      }

      id = R.id.iv_avatar;
      // The found view is cast to RCImageView; a view of another class under iv_avatar throws
      // ClassCastException.
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.tv_depart_name;
      TextView tvDepartName = rootView.findViewById(id);
      if (tvDepartName == null) {
        missingId = "tvDepartName";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new ImForwardItemBusinessCardBinding((ConstraintLayout) rootView, clCard, ivAvatar,
          tvDepartName, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
