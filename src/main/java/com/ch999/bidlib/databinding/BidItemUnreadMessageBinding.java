/*
 * Gives typed access to the views of the bid_item_unread_message layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind, which also
 * serves a tree inflated elsewhere. bind looks up each required child by id and calls the private
 * constructor only after all are found, so every public field of a returned instance is non-null.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidItemUnreadMessageBinding implements ViewBinding {
  /**
   * This is the same object as itemRoot, since both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivMsgIcon;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final View msgDivider;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final RoundButton tvUnreadNum;

  /**
   * The constructor is private, so bind is the only way to get an instance; it only stores the
   * references it is given.
   */
  private BidItemUnreadMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivMsgIcon,
      @NonNull LinearLayout msgContent, @NonNull View msgDivider, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgType, @NonNull RoundButton tvUnreadNum) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivMsgIcon = ivMsgIcon;
    this.msgContent = msgContent;
    this.msgDivider = msgDivider;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgType = tvMsgType;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemUnreadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemUnreadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams, and attaching
    // happens on the next step. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.bid_item_unread_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemUnreadMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Any failed lookup jumps past the return with id still holding the missing resource, and the
    // lookups after it never run.
    missingId: {
      // The root doubles as itemRoot, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is looked up.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_msg_icon;
      // The lookup's result type follows the variable, so a view of another class under this id
      // throws ClassCastException instead of giving null.
      ImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.msg_content;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_divider;
      View msgDivider = ViewBindings.findChildViewById(rootView, id);
      if (msgDivider == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgType == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      RoundButton tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      return new BidItemUnreadMessageBinding((ConstraintLayout) rootView, itemRoot, ivMsgIcon,
          msgContent, msgDivider, tvMsgContent, tvMsgTime, tvMsgType, tvUnreadNum);
    }
    // Example: if only tv_msg_time is absent, the first four lookups pass and id equals
    // R.id.tv_msg_time. The message then ends with its full name in the package:id/tv_msg_time
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
