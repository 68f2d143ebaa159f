/*
 * Binds the inflated send-chat-record item layout and exposes thirteen of its child views as final
 * fields, plus the root through getRoot. Instances come only from bind: the two inflate overloads
 * inflate the layout and then call it. bind checks each view in turn and stops at the first absent
 * one, raising a NullPointerException that names it. Because the fields never change after
 * construction, one binding always describes exactly one view tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemSendChatRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to this type, so the layout root has to be a
   * ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  @NonNull
  public final View imChatItemCheckArea;

  @NonNull
  public final LinearLayout imChatItemContent;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final ImageButton jmuiFailResendIb;

  @NonNull
  public final FrameLayout jmuiLayoutChatRecord;

  @NonNull
  public final TextView jmuiSendStatusTv;

  @NonNull
  public final ImageView jmuiSendingIv;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView textReceipt;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and it first confirms that each of the thirteen child views exists.
   */
  private ImChatItemSendChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull FrameLayout jmuiLayoutChatRecord, @NonNull TextView jmuiSendStatusTv,
      @NonNull ImageView jmuiSendingIv, @NonNull TextView line, @NonNull LinearLayout llRecord,
      @NonNull TextView textReceipt, @NonNull TextView title) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiLayoutChatRecord = jmuiLayoutChatRecord;
    this.jmuiSendStatusTv = jmuiSendStatusTv;
    this.jmuiSendingIv = jmuiSendingIv;
    this.line = line;
    this.llRecord = llRecord;
    this.textReceipt = textReceipt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemSendChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container layout params are applied to the root and it is not
    // attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemSendChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root rather than
    // the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.im_chat_item_send_chat_record, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemSendChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // The label gives a single exit for every failed lookup; only a run in which all thirteen
    // lookups succeed reaches the return inside the block.
    missingId: {
      // missingId is assigned before each lookup, so at a break it names the view that was just
      // found missing.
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

      missingId = "jmuiLayoutChatRecord";
      FrameLayout jmuiLayoutChatRecord = rootView.findViewById(R.id.jmui_layout_chat_record);
      if (jmuiLayoutChatRecord == null) {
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

      // For example, if ll_record is absent the earlier ten lookups succeed, missingId becomes
      // "llRecord", and the break sends control to the throw with that name.
      missingId = "llRecord";
      LinearLayout llRecord = rootView.findViewById(R.id.ll_record);
      if (llRecord == null) {
        break missingId;
      }

      missingId = "textReceipt";
      TextView textReceipt = rootView.findViewById(R.id.text_receipt);
      if (textReceipt == null) {
        break missingId;
      }

      // The field name title matches its resource id, so here the reported name and the id name
      // are the same.
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Every argument here has already been null-checked, which the @NonNull fields rely on.
      return new ImChatItemSendChatRecordBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiFailResendIb,
          jmuiLayoutChatRecord, jmuiSendStatusTv, jmuiSendingIv, line, llRecord, textReceipt,
          title);
    }
    // The message holds only one name, the first missing view in field order, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
