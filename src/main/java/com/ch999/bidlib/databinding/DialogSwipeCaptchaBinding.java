/*
 * Declares the typed view fields of the dialog_swipe_captcha layout and the static entry points
 * that create its binding through the data binding library, not through direct id lookups. Every
 * inflate and bind overload ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_swipe_captcha. Those calls return the concrete subclass that fills the fields.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidlib.R;
import com.ch999.commonUI.DragWrapperView;

/**
 * Abstract: its fields are filled only by a subclass constructor, which the library reaches
 * through these entry points.
 */
public abstract class DialogSwipeCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final DragWrapperView btnDrag;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView normalImg;

  @NonNull
  public final ImageView smallImg;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewDrag;

  /**
   * Protected, so only subclasses call it. It hands the component, root and count of observed
   * local fields to ViewDataBinding before storing the views.
   */
  protected DialogSwipeCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragWrapperView btnDrag, ImageView btnRefresh, ImageView normalImg, ImageView smallImg,
      TextView tvHint, TextView tvTips, View viewDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrag = btnDrag;
    this.btnRefresh = btnRefresh;
    this.normalImg = normalImg;
    this.smallImg = smallImg;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
    this.viewDrag = viewDrag;
  }

  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike plain view bindings, attachToParent is forwarded to the inflater instead of being
    // handled with addView here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id picks which concrete binding is
    // built.
    return ViewDataBinding.<DialogSwipeCaptchaBinding>inflateInternal(inflater, R.layout.dialog_swipe_captcha, parent, attachToParent, component);
  }

  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSwipeCaptchaBinding>inflateInternal(inflater, R.layout.dialog_swipe_captcha, null, false, component);
  }

  /**
   * Binds an already inflated tree; the view is expected to come from dialog_swipe_captcha, since
   * that layout id is what the library binds against.
   */
  public static DialogSwipeCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSwipeCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base binding type, so the result is cast back to this class.
    return (DialogSwipeCaptchaBinding)bind(component, view, R.layout.dialog_swipe_captcha);
  }
}
