/*
 * Binds the layout_send_verification_code_view tree to typed fields: a ConstraintLayout root, a
 * send-code TextView, a title AppCompatTextView and an AppCompatEditText. Both inflate overloads
 * hand their new root to bind. bind can also be called on a root that is already inflated. It
 * looks up the three children by id and builds the binding only when all of them are present.
 * getRoot returns the same root that was bound.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;

public final class LayoutSendVerificationCodeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sendVerificationCodeTv;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatEditText verificationCodeEt;

    private LayoutSendVerificationCodeViewBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView sendVerificationCodeTv, @NonNull AppCompatTextView titleTv,
                                                  @NonNull AppCompatEditText verificationCodeEt) {
        this.rootView = rootView;
        this.sendVerificationCodeTv = sendVerificationCodeTv;
        this.titleTv = titleTv;
        this.verificationCodeEt = verificationCodeEt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSendVerificationCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSendVerificationCodeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent is still passed so the root's layout
        // params come from it, and attaching happens separately below. With attachToParent true
        // the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_send_verification_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSendVerificationCodeViewBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // The lookups run in this fixed order and each one overwrites id. When several views are
        // missing, only the first one checked is reported: send_verification_code_tv, then
        // title_tv, then verification_code_et.
        missingId: {
            id = R.id.send_verification_code_tv;
            TextView sendVerificationCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (sendVerificationCodeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.verification_code_et;
            AppCompatEditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeEt == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new LayoutSendVerificationCodeViewBinding((ConstraintLayout) rootView,
                    sendVerificationCodeTv, titleTv, verificationCodeEt);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
