/*
 * Inflates or wraps the im_chat_item_send_text layout and exposes its ConstraintLayout root and
 * nine child views as typed fields. inflate builds the tree, and bind checks each required child
 * by ID in field order before the private constructor stores them. A missing child ends bind with
 * a NullPointerException naming its field.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ImChatItemSendTextBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout imChatItemBg;

    @NonNull
    public final ImageView imChatItemCheck;

    /**
     * Held as a plain View, so no cast is applied to the view found under im_chat_item_check_area.
     */
    @NonNull
    public final View imChatItemCheckArea;

    @NonNull
    public final LinearLayout imChatItemContent;

    @NonNull
    public final CircleImageView jmuiAvatarIv;

    @NonNull
    public final ImageButton jmuiFailResendIb;

    /**
     * Bound from jmui_msg_content as a TextView, so the layout's widget under that ID must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView jmuiMsgContent;

    @NonNull
    public final ImageView jmuiSendingIv;

    @NonNull
    public final TextView textReceipt;

    /**
     * Private, so instances exist only after bind has found all nine children.
     */
    private ImChatItemSendTextBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout imChatItemBg,
                                      @NonNull ImageView imChatItemCheck, @NonNull View imChatItemCheckArea,
                                      @NonNull LinearLayout imChatItemContent, @NonNull CircleImageView jmuiAvatarIv,
                                      @NonNull ImageButton jmuiFailResendIb, @NonNull TextView jmuiMsgContent,
                                      @NonNull ImageView jmuiSendingIv, @NonNull TextView textReceipt) {
        this.rootView = rootView;
        this.imChatItemBg = imChatItemBg;
        this.imChatItemCheck = imChatItemCheck;
        this.imChatItemCheckArea = imChatItemCheckArea;
        this.imChatItemContent = imChatItemContent;
        this.jmuiAvatarIv = jmuiAvatarIv;
        this.jmuiFailResendIb = jmuiFailResendIb;
        this.jmuiMsgContent = jmuiMsgContent;
        this.jmuiSendingIv = jmuiSendingIv;
        this.textReceipt = textReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's LayoutParams are not created from any container during
        // this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is used only to create LayoutParams. When attachToParent is true it must be
        // non-null, since addView is then called on it directly.
        View root = inflater.inflate(R.layout.im_chat_item_send_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatItemSendTextBinding bind(@NonNull View rootView) {
        // Each lookup records the field name so a missing view can be reported.
        String id;
        // A break from this block skips every later lookup and the constructor and ends at the
        // throw.
        missingId: {
            id = "imChatItemBg";
            RelativeLayout imChatItemBg = (RelativeLayout) rootView.findViewById(R.id.im_chat_item_bg);
            if (imChatItemBg == null) {
                break missingId;
            }

            id = "imChatItemCheck";
            ImageView imChatItemCheck = (ImageView) rootView.findViewById(R.id.im_chat_item_check);
            if (imChatItemCheck == null) {
                break missingId;
            }

            id = "imChatItemCheckArea";
            View imChatItemCheckArea = rootView.findViewById(R.id.im_chat_item_check_area);
            if (imChatItemCheckArea == null) {
                break missingId;
            }

            id = "imChatItemContent";
            LinearLayout imChatItemContent = (LinearLayout) rootView.findViewById(R.id.im_chat_item_content);
            if (imChatItemContent == null) {
                break missingId;
            }

            id = "jmuiAvatarIv";
            CircleImageView jmuiAvatarIv = (CircleImageView) rootView.findViewById(R.id.jmui_avatar_iv);
            if (jmuiAvatarIv == null) {
                break missingId;
            }

            id = "jmuiFailResendIb";
            ImageButton jmuiFailResendIb = (ImageButton) rootView.findViewById(R.id.jmui_fail_resend_ib);
            if (jmuiFailResendIb == null) {
                break missingId;
            }

            id = "jmuiMsgContent";
            // If the view under jmui_msg_content is not a TextView, this cast throws
            // ClassCastException rather than the missing-view error.
            TextView jmuiMsgContent = (TextView) rootView.findViewById(R.id.jmui_msg_content);
            if (jmuiMsgContent == null) {
                break missingId;
            }

            id = "jmuiSendingIv";
            ImageView jmuiSendingIv = (ImageView) rootView.findViewById(R.id.jmui_sending_iv);
            if (jmuiSendingIv == null) {
                break missingId;
            }

            id = "textReceipt";
            TextView textReceipt = (TextView) rootView.findViewById(R.id.text_receipt);
            if (textReceipt == null) {
                break missingId;
            }

            // Requires the view passed to bind to be a ConstraintLayout, or the cast throws here.
            return new ImChatItemSendTextBinding((ConstraintLayout) rootView, imChatItemBg, imChatItemCheck,
                    imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiFailResendIb, jmuiMsgContent,
                    jmuiSendingIv, textReceipt);
        }
        // id holds the first missing field's name. For example, a layout lacking text_receipt,
        // which is the last lookup, gives "Missing required view with ID: textReceipt".
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
