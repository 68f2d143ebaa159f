/*
 * Inflates or wraps the im_chat_item_send_product layout and exposes its ConstraintLayout root and
 * fourteen child views as typed fields. Both inflate overloads lead to bind, which resolves the
 * children one by one in declaration order and passes them to the private constructor only when
 * every lookup succeeds. The first absent ID ends the search with a NullPointerException carrying
 * that field's name. A child of an unexpected class fails at its cast with ClassCastException
 * instead.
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

public final class ImChatItemSendProductBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout imChatItemBg;

    @NonNull
    public final ImageView imChatItemCheck;

    /**
     * Plain View type: whatever class the layout uses for im_chat_item_check_area is accepted
     * without a cast.
     */
    @NonNull
    public final View imChatItemCheckArea;

    @NonNull
    public final LinearLayout imChatItemContent;

    @NonNull
    public final ImageView imgOrderRecordPicRight;

    @NonNull
    public final CircleImageView jmuiAvatarIv;

    @NonNull
    public final ImageButton jmuiFailResendIb;

    @NonNull
    public final FrameLayout jmuiLayoutProduct;

    @NonNull
    public final TextView jmuiSendStatusTv;

    @NonNull
    public final ImageView jmuiSendingIv;

    @NonNull
    public final TextView textReceipt;

    @NonNull
    public final TextView tvOrderRecordDetailRight;

    @NonNull
    public final TextView tvOrderRecordPpidRight;

    @NonNull
    public final TextView tvOrderRecordPriceRight;

    /**
     * Only bind calls this, and by then all fourteen children have been found non-null, which is
     * what the NonNull annotations on the fields rely on.
     */
    private ImChatItemSendProductBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout imChatItemBg,
                                         @NonNull ImageView imChatItemCheck, @NonNull View imChatItemCheckArea,
                                         @NonNull LinearLayout imChatItemContent, @NonNull ImageView imgOrderRecordPicRight,
                                         @NonNull CircleImageView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
                                         @NonNull FrameLayout jmuiLayoutProduct, @NonNull TextView jmuiSendStatusTv,
                                         @NonNull ImageView jmuiSendingIv, @NonNull TextView textReceipt,
                                         @NonNull TextView tvOrderRecordDetailRight, @NonNull TextView tvOrderRecordPpidRight,
                                         @NonNull TextView tvOrderRecordPriceRight) {
        this.rootView = rootView;
        this.imChatItemBg = imChatItemBg;
        this.imChatItemCheck = imChatItemCheck;
        this.imChatItemCheckArea = imChatItemCheckArea;
        this.imChatItemContent = imChatItemContent;
        this.imgOrderRecordPicRight = imgOrderRecordPicRight;
        this.jmuiAvatarIv = jmuiAvatarIv;
        this.jmuiFailResendIb = jmuiFailResendIb;
        this.jmuiLayoutProduct = jmuiLayoutProduct;
        this.jmuiSendStatusTv = jmuiSendStatusTv;
        this.jmuiSendingIv = jmuiSendingIv;
        this.textReceipt = textReceipt;
        this.tvOrderRecordDetailRight = tvOrderRecordDetailRight;
        this.tvOrderRecordPpidRight = tvOrderRecordPpidRight;
        this.tvOrderRecordPriceRight = tvOrderRecordPriceRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImChatItemSendProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the layout root gets no LayoutParams from a container here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImChatItemSendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent supplies LayoutParams only, with attaching done separately below. Calling
        // with attachToParent true and a null parent throws at addView.
        View root = inflater.inflate(R.layout.im_chat_item_send_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImChatItemSendProductBinding bind(@NonNull View rootView) {
        // Each lookup records the field name so a missing view can be reported.
        String id;
        // Any break from this block skips the remaining lookups and the constructor and goes to
        // the throw after it.
        missingId: {
            id = "imChatItemBg";
            // The lookup covers rootView and all of its descendants, and the cast throws
            // ClassCastException if the view found is not a RelativeLayout.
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
            // No cast, so only an absent ID can stop the bind at this step.
            if (imChatItemCheckArea == null) {
                break missingId;
            }

            id = "imChatItemContent";
            LinearLayout imChatItemContent = (LinearLayout) rootView.findViewById(R.id.im_chat_item_content);
            if (imChatItemContent == null) {
                break missingId;
            }

            id = "imgOrderRecordPicRight";
            ImageView imgOrderRecordPicRight = (ImageView) rootView.findViewById(R.id.img_order_record_pic_right);
            if (imgOrderRecordPicRight == null) {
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

            id = "jmuiLayoutProduct";
            // Must resolve to a FrameLayout; a view of another class under jmui_layout_product
            // throws at this cast.
            FrameLayout jmuiLayoutProduct = (FrameLayout) rootView.findViewById(R.id.jmui_layout_product);
            if (jmuiLayoutProduct == null) {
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

            id = "tvOrderRecordDetailRight";
            TextView tvOrderRecordDetailRight = (TextView) rootView.findViewById(R.id.tv_order_record_detail_right);
            if (tvOrderRecordDetailRight == null) {
                break missingId;
            }

            id = "tvOrderRecordPpidRight";
            TextView tvOrderRecordPpidRight = (TextView) rootView.findViewById(R.id.tv_order_record_ppid_right);
            if (tvOrderRecordPpidRight == null) {
                break missingId;
            }

            id = "tvOrderRecordPriceRight";
            TextView tvOrderRecordPriceRight = (TextView) rootView.findViewById(R.id.tv_order_record_price_right);
            if (tvOrderRecordPriceRight == null) {
                break missingId;
            }

            // Casting rootView requires the view given to bind to be a ConstraintLayout; any other
            // root class throws here after all lookups succeed.
            return new ImChatItemSendProductBinding((ConstraintLayout) rootView, imChatItemBg, imChatItemCheck,
                    imChatItemCheckArea, imChatItemContent, imgOrderRecordPicRight, jmuiAvatarIv, jmuiFailResendIb,
                    jmuiLayoutProduct, jmuiSendStatusTv, jmuiSendingIv, textReceipt, tvOrderRecordDetailRight,
                    tvOrderRecordPpidRight, tvOrderRecordPriceRight);
        }
        // id names the first failed lookup. A layout missing tv_order_record_ppid_right, for
        // instance, gives "Missing required view with ID: tvOrderRecordPpidRight", and
        // tvOrderRecordPriceRight is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
