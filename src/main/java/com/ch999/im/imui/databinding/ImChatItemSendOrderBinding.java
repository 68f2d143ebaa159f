/*
 * Inflates or wraps the im_chat_item_send_order layout and exposes its ConstraintLayout root and
 * fifteen child views as typed public fields. inflate builds the view tree and passes it to bind,
 * which looks up each child by ID in field order and builds the binding only when all fifteen are
 * present. Lookups stop at the first missing ID, and the NullPointerException that follows names
 * that field. Because every field is final and set once in the private constructor, the references
 * stay valid for the life of the instance.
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

public final class ImChatItemSendOrderBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout imChatItemBg;

    @NonNull
    public final ImageView imChatItemCheck;

    /**
     * Declared as a plain View, so bind accepts any widget class carrying im_chat_item_check_area
     * and never casts it.
     */
    @NonNull
    public final View imChatItemCheckArea;

    @NonNull
    public final LinearLayout imChatItemContent;

    @NonNull
    public final ImageView imgOrderPicRight;

    @NonNull
    public final CircleImageView jmuiAvatarIv;

    @NonNull
    public final ImageButton jmuiFailResendIb;

    @NonNull
    public final FrameLayout jmuiLayoutOrder;

    @NonNull
    public final TextView jmuiSendStatusTv;

    @NonNull
    public final ImageView jmuiSendingIv;

    @NonNull
    public final TextView textReceipt;

    @NonNull
    public final TextView tvOrderDateRight;

    @NonNull
    public final TextView tvOrderNumberRight;

    @NonNull
    public final TextView tvOrderPriceRight;

    @NonNull
    public final TextView tvOrderTypeRight;

    /**
     * Private so every instance comes from bind, which has already checked that each of the
     * fifteen child arguments is non-null.
     */
    private ImChatItemSendOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout imChatItemBg,
                                       @NonNull ImageView imChatItemCheck, @NonNull View imChatItemCheckArea,
                                       @NonNull LinearLayout imChatItemContent, @NonNull ImageView imgOrderPicRight,
                                       @NonNull CircleImageView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
                                       @NonNull FrameLayout jmuiLayoutOrder, @NonNull TextView jmuiSendStatusTv,
                                       @NonNull ImageView jmuiSendingIv, @NonNull TextView textReceipt,
                                       @NonNull TextView tvOrderDateRight, @NonNull TextView tvOrderNumberRight,
                                       @NonNull TextView tvOrderPriceRight, @NonNull TextView tvOrderTypeRight) {
        this.rootView = rootView;
        this.imChatItemBg = imChatItemBg;
        this.imChatItemCheck = imChatItemCheck;
        this.imChatItemCheckArea = imChatItemCheckArea;
        this.imChatItemContent = imChatItemContent;
        this.imgOrderPicRight = imgOrderPicRight;
        this.jmuiAvatarIv = jmuiAvatarIv;
        this.jmuiFailResendIb = jmuiFailResendIb;
        this.jmuiLayoutOrder = jmuiLayoutOrder;
        this.jmuiSendStatusTv = jmuiSendStatusTv;
        this.jmuiSendingIv = jmuiSendingIv;
        this.textReceipt = textReceipt;
        this.tvOrderDateRight = tvOrderDateRight;
        this.tvOrderNumberRight = tvOrderNumberRight;
        this.tvOrderPriceRight = tvOrderPriceRight;
        this.tvOrderTypeRight = tvOrderTypeRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImChatItemSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the inflated root has no container
        // LayoutParams until the caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatItemSendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing the parent lets the inflater build LayoutParams that match it, while the false
        // flag leaves attaching to the addView below. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.im_chat_item_send_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatItemSendOrderBinding bind(@NonNull View rootView) {
        // Each lookup records the field name so a missing view can be reported.
        String id;
        // Leaving this labeled block by break jumps straight to the throw, skipping the
        // constructor and every lookup after the failed one.
        missingId: {
            id = "imChatItemBg";
            // findViewById searches rootView and its descendants. If the view under this ID is not
            // a RelativeLayout, the cast throws ClassCastException rather than the missing-view
            // exception.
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
            // No cast here, so this lookup fails only when the ID is absent.
            View imChatItemCheckArea = rootView.findViewById(R.id.im_chat_item_check_area);
            if (imChatItemCheckArea == null) {
                break missingId;
            }

            id = "imChatItemContent";
            LinearLayout imChatItemContent = (LinearLayout) rootView.findViewById(R.id.im_chat_item_content);
            if (imChatItemContent == null) {
                break missingId;
            }

            id = "imgOrderPicRight";
            ImageView imgOrderPicRight = (ImageView) rootView.findViewById(R.id.img_order_pic_right);
            if (imgOrderPicRight == null) {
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

            id = "jmuiLayoutOrder";
            // The same ID-and-cast rule applies: the view with jmui_layout_order must be a
            // FrameLayout or this line throws.
            FrameLayout jmuiLayoutOrder = (FrameLayout) rootView.findViewById(R.id.jmui_layout_order);
            if (jmuiLayoutOrder == null) {
                break missingId;
            }

            id = "jmuiSendStatusTv";
            TextView jmuiSendStatusTv = (TextView) rootView.findViewById(R.id.jmui_send_status_tv);
            if (jmuiSendStatusTv == null) {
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

            id = "tvOrderDateRight";
            TextView tvOrderDateRight = (TextView) rootView.findViewById(R.id.tv_order_date_right);
            if (tvOrderDateRight == null) {
                break missingId;
            }

            id = "tvOrderNumberRight";
            TextView tvOrderNumberRight = (TextView) rootView.findViewById(R.id.tv_order_number_right);
            if (tvOrderNumberRight == null) {
                break missingId;
            }

            id = "tvOrderPriceRight";
            TextView tvOrderPriceRight = (TextView) rootView.findViewById(R.id.tv_order_price_right);
            if (tvOrderPriceRight == null) {
                break missingId;
            }

            id = "tvOrderTypeRight";
            TextView tvOrderTypeRight = (TextView) rootView.findViewById(R.id.tv_order_type_right);
            if (tvOrderTypeRight == null) {
                break missingId;
            }

            // The root itself is cast, so bind works only on a view that is a ConstraintLayout,
            // whatever children it holds.
            return new ImChatItemSendOrderBinding((ConstraintLayout) rootView, imChatItemBg, imChatItemCheck,
                    imChatItemCheckArea, imChatItemContent, imgOrderPicRight, jmuiAvatarIv, jmuiFailResendIb,
                    jmuiLayoutOrder, jmuiSendStatusTv, jmuiSendingIv, textReceipt, tvOrderDateRight, tvOrderNumberRight,
                    tvOrderPriceRight, tvOrderTypeRight);
        }
        // id holds the name of the first failed lookup. For example, if tv_order_price_right is
        // absent the message is "Missing required view with ID: tvOrderPriceRight", and
        // tvOrderTypeRight is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
