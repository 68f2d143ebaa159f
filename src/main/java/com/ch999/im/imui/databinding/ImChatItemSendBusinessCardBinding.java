/*
 * Holds the inflated send-business-card chat item layout together with eighteen typed references
 * to its child views, collected once so that later code reads fields instead of searching the
 * tree. Both inflate overloads inflate the layout and pass its root to bind. bind resolves every
 * child in declaration order and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException that names the first field it could not fill. The references are final, so
 * rebinding a different tree means calling bind again for a new object.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemSendBusinessCardBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it receives to ConstraintLayout, so
   * a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView call;

  /**
   * A second ConstraintLayout, separate from the root field, found by its own id cl_bottom.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  @NonNull
  public final View imChatItemCheckArea;

  @NonNull
  public final LinearLayout imChatItemContent;

  /**
   * This and jmuiAvatarIv are two different image views of different types, each bound from its
   * own id; changing one has no effect on the other.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final ImageButton jmuiFailResendIb;

  @NonNull
  public final FrameLayout jmuiLayoutCard;

  @NonNull
  public final TextView jmuiSendStatusTv;

  @NonNull
  public final ImageView jmuiSendingIv;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TextView textReceipt;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind calls it only after all eighteen lookups succeed, so no field can be null.
   */
  private ImChatItemSendBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView call, @NonNull ConstraintLayout clBottom,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull RCImageView ivAvatar, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull ImageButton jmuiFailResendIb, @NonNull FrameLayout jmuiLayoutCard,
      @NonNull TextView jmuiSendStatusTv, @NonNull ImageView jmuiSendingIv, @NonNull TextView line,
      @NonNull TextView line2, @NonNull TextView sendMsg, @NonNull TextView textReceipt,
      @NonNull TextView tvDepartName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.call = call;
    this.clBottom = clBottom;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.ivAvatar = ivAvatar;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiLayoutCard = jmuiLayoutCard;
    this.jmuiSendStatusTv = jmuiSendStatusTv;
    this.jmuiSendingIv = jmuiSendingIv;
    this.line = line;
    this.line2 = line2;
    this.sendMsg = sendMsg;
    this.textReceipt = textReceipt;
    this.tvDepartName = tvDepartName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemSendBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemSendBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // step below, so the inflater returns the root itself.
    View root = inflater.inflate(R.layout.im_chat_item_send_business_card, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemSendBusinessCardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // Any null lookup breaks out of this block to the throw at the end; falling through to the
    // return needs every check to pass.
    missingId: {
      missingId = "call";
      TextView call = rootView.findViewById(R.id.call);
      // Checks stop at the first null, so if both call and tvName are absent only "call" is
      // reported.
      if (call == null) {
        break missingId;
      }

      missingId = "clBottom";
      ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      missingId = "imChatItemBg";
      RelativeLayout imChatItemBg = rootView.findViewById(R.id.im_chat_item_bg);
      if (imChatItemBg == null) {
        break missingId;
      }

      missingId = "imChatItemCheck";
      ImageView imChatItemCheck = rootView.findViewById(R.id.im_chat_item_check);
      if (imChatItemCheck == null) {
        break missingId;
      }

      missingId = "imChatItemCheckArea";
      View imChatItemCheckArea = rootView.findViewById(R.id.im_chat_item_check_area);
      if (imChatItemCheckArea == null) {
        break missingId;
      }

      missingId = "imChatItemContent";
      LinearLayout imChatItemContent = rootView.findViewById(R.id.im_chat_item_content);
      if (imChatItemContent == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      RCImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      CircleImageView jmuiAvatarIv = rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiFailResendIb";
      ImageButton jmuiFailResendIb = rootView.findViewById(R.id.jmui_fail_resend_ib);
      if (jmuiFailResendIb == null) {
        break missingId;
      }

      missingId = "jmuiLayoutCard";
      FrameLayout jmuiLayoutCard = rootView.findViewById(R.id.jmui_layout_card);
      if (jmuiLayoutCard == null) {
        break missingId;
      }

      missingId = "jmuiSendStatusTv";
      TextView jmuiSendStatusTv = rootView.findViewById(R.id.jmui_send_status_tv);
      if (jmuiSendStatusTv == null) {
        break missingId;
      }

      missingId = "jmuiSendingIv";
      ImageView jmuiSendingIv = rootView.findViewById(R.id.jmui_sending_iv);
      if (jmuiSendingIv == null) {
        break missingId;
      }

      missingId = "line";
      TextView line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "line2";
      TextView line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      // Like call, line and line2, this field has the same name as its resource id, so the error
      // message matches the id exactly; for the other views it gives the camelCase field name
      // instead of the snake_case id.
      missingId = "sendMsg";
      TextView sendMsg = rootView.findViewById(R.id.sendMsg);
      if (sendMsg == null) {
        break missingId;
      }

      missingId = "textReceipt";
      TextView textReceipt = rootView.findViewById(R.id.text_receipt);
      if (textReceipt == null) {
        break missingId;
      }

      missingId = "tvDepartName";
      TextView tvDepartName = rootView.findViewById(R.id.tv_depart_name);
      if (tvDepartName == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list; swapping two TextViews of
      // the same type would still compile but bind each to the wrong field.
      return new ImChatItemSendBusinessCardBinding((ConstraintLayout) rootView, call, clBottom,
          imChatItemBg, imChatItemCheck, imChatItemCheckArea, imChatItemContent, ivAvatar,
          jmuiAvatarIv, jmuiFailResendIb, jmuiLayoutCard, jmuiSendStatusTv, jmuiSendingIv, line,
          line2, sendMsg, textReceipt, tvDepartName, tvName);
    }
    // Reached only through a break, with missingId holding the last name assigned, which is the
    // one whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
