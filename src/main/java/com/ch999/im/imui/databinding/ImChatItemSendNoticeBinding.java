/*
 * Inflates or wraps the im_chat_item_send_notice layout and exposes its LinearLayout root and four
 * child views as typed fields. Both inflate overloads end in bind, which finds every required
 * child by ID before the private constructor stores them, so a returned instance never holds a
 * null view. A missing child stops construction with a NullPointerException naming the field, and
 * a view of the wrong class fails at its cast instead.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.ch999.im.imui.view.IMTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemSendNoticeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView jmuiAvatarIv;

    @NonNull
    public final ImageButton jmuiFailResendIb;

    @NonNull
    public final IMTextImageView jmuiMsgContent;

    @NonNull
    public final ImageView jmuiSendingIv;

    private ImChatItemSendNoticeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView jmuiAvatarIv,
                                        @NonNull ImageButton jmuiFailResendIb, @NonNull IMTextImageView jmuiMsgContent,
                                        @NonNull ImageView jmuiSendingIv) {
        this.rootView = rootView;
        this.jmuiAvatarIv = jmuiAvatarIv;
        this.jmuiFailResendIb = jmuiFailResendIb;
        this.jmuiMsgContent = jmuiMsgContent;
        this.jmuiSendingIv = jmuiSendingIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImChatItemSendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams for the layout
        // root, so the root has none until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatItemSendNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is handed to the inflater only for LayoutParams, and attaching is done by the
        // addView below. When attachToParent is true the parent must be non-null, because it is
        // dereferenced directly.
        View root = inflater.inflate(R.layout.im_chat_item_send_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatItemSendNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records the field name so a missing view can be reported.
        String id;
        missingId: {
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
            IMTextImageView jmuiMsgContent = (IMTextImageView) rootView.findViewById(R.id.jmui_msg_content);
            if (jmuiMsgContent == null) {
                break missingId;
            }

            id = "jmuiSendingIv";
            ImageView jmuiSendingIv = (ImageView) rootView.findViewById(R.id.jmui_sending_iv);
            if (jmuiSendingIv == null) {
                break missingId;
            }

            // Assumes the view passed to bind is itself a LinearLayout; any other root class
            // throws ClassCastException here even after all four children were found.
            return new ImChatItemSendNoticeBinding((LinearLayout) rootView, jmuiAvatarIv, jmuiFailResendIb,
                    jmuiMsgContent, jmuiSendingIv);
        }
        // Reached only through a break, so id names the first missing view. For example, a layout
        // without jmui_msg_content gives "Missing required view with ID: jmuiMsgContent", and
        // jmuiSendingIv is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
