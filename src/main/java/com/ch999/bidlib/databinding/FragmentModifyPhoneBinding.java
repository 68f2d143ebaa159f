/*
 * Gives typed access to the views of the fragment_modify_phone layout, whose ConstraintLayout root
 * holds eight required children: a plain View, two TextViews, two EditText inputs with their
 * LinearLayoutCompat containers, and a SendVerificationCodeView. The inflate overloads build the
 * tree and pass it to bind. bind resolves the children in a fixed order and returns a binding only
 * when all are present; otherwise it throws for the first one missing. Afterwards the public
 * fields point straight at the inflated widgets, so reads and changes through them act on the live
 * views.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.SendVerificationCodeView;
import com.ch999.bidlib.R;

public final class FragmentModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final EditText loginPasswordEt;

  @NonNull
  public final LinearLayoutCompat loginPasswordLayout;

  @NonNull
  public final EditText newPhoneEt;

  @NonNull
  public final LinearLayoutCompat newPhoneLayout;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final SendVerificationCodeView verificationCodeTv;

  private FragmentModifyPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView forgetPasswordTv, @NonNull EditText loginPasswordEt,
      @NonNull LinearLayoutCompat loginPasswordLayout, @NonNull EditText newPhoneEt,
      @NonNull LinearLayoutCompat newPhoneLayout, @NonNull TextView sureTv,
      @NonNull SendVerificationCodeView verificationCodeTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.forgetPasswordTv = forgetPasswordTv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginPasswordLayout = loginPasswordLayout;
    this.newPhoneEt = newPhoneEt;
    this.newPhoneLayout = newPhoneLayout;
    this.sureTv = sureTv;
    this.verificationCodeTv = verificationCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and LayoutInflater ignores the layout_* attributes
    // of its top element, because there is no container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root; with
    // attachToParent true, parent is required to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was absent.
    // For example, a layout lacking sure_tv passes the first six checks and exits with id equal to
    // R.id.sure_tv. Lookups stop at the first absent view, so at most one missing id is reported
    // per call.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_password_et;
      EditText loginPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_password_layout;
      LinearLayoutCompat loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_phone_et;
      EditText newPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneEt == null) {
        break missingId;
      }

      id = R.id.new_phone_layout;
      LinearLayoutCompat newPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneLayout == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      SendVerificationCodeView verificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a root of another type
      // fails here with ClassCastException even when every child exists.
      return new FragmentModifyPhoneBinding((ConstraintLayout) rootView, bgView, forgetPasswordTv,
          loginPasswordEt, loginPasswordLayout, newPhoneEt, newPhoneLayout, sureTv,
          verificationCodeTv);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, such
    // as an entry of id/verification_code_tv when that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
