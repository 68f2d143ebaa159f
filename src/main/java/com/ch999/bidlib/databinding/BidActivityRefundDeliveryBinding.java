/*
 * Declares typed references to the refund delivery layout's views for the data binding framework;
 * a concrete subclass fills them through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout bid_activity_refund_delivery. Both bind
 * overloads end in ViewDataBinding.bind with that same layout. Overloads that take no component
 * use DataBindingUtil.getDefaultComponent(). The class declares no binding variables or setters,
 * so a binding only gives access to the views.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public abstract class BidActivityRefundDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CustomToolBar bidActivityAccountBoundCustomTool;

  @NonNull
  public final TextView bidBtnConform;

  @NonNull
  public final ImageView bidBtnScan;

  @NonNull
  public final EditText bidInputDeliveryNumber;

  @NonNull
  public final LinearLayout bidLlDeliveryCompany;

  @NonNull
  public final TextView bidTvDeliveryCompany;

  @NonNull
  public final ConstraintLayout clGetInfo;

  @NonNull
  public final TextView getGoodsInfo;

  @NonNull
  public final TextView getGoodsTime;

  @NonNull
  public final TextView getGoodsTips;

  @NonNull
  public final TextView getNameAndPhone;

  @NonNull
  public final TextView getRealAddress;

  @NonNull
  public final ImageView ivGetOpenDialog;

  @NonNull
  public final ImageView ivSendOpenDialog;

  /**
   * Holds the LinearLayoutCompat container that, in the subclass, hosts an included divider
   * layout.
   */
  @NonNull
  public final LinearLayoutCompat layout_2;

  @NonNull
  public final TextView nameAndPhone;

  /**
   * This field and rbPostBySelf are both RoundButton views with separate IDs.
   */
  @NonNull
  public final RoundButton rbPickUp;

  @NonNull
  public final RoundButton rbPostBySelf;

  @NonNull
  public final TextView realAddress;

  @NonNull
  public final LinearLayout sendBySelf;

  /**
   * A LinearLayout container that, in the subclass, hosts two included divider layouts.
   */
  @NonNull
  public final LinearLayout sendByShunfeng;

  @NonNull
  public final TextView sendGoodsInfo;

  @NonNull
  public final TextView sendNameAndPhone;

  @NonNull
  public final TextView sendRealAddress;

  /**
   * Typed as RoundButton, not TextView, despite the tv prefix.
   */
  @NonNull
  public final RoundButton tvCopy;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsNumber;

  /**
   * Parameter order is fixed: the subclass passes views positionally, so inserting or reordering a
   * parameter shifts every later field. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected BidActivityRefundDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitle, CustomToolBar bidActivityAccountBoundCustomTool, TextView bidBtnConform,
      ImageView bidBtnScan, EditText bidInputDeliveryNumber, LinearLayout bidLlDeliveryCompany,
      TextView bidTvDeliveryCompany, ConstraintLayout clGetInfo, TextView getGoodsInfo, TextView getGoodsTime,
      TextView getGoodsTips, TextView getNameAndPhone, TextView getRealAddress, ImageView ivGetOpenDialog,
      ImageView ivSendOpenDialog, LinearLayoutCompat layout_2, TextView nameAndPhone, RoundButton rbPickUp,
      RoundButton rbPostBySelf, TextView realAddress, LinearLayout sendBySelf, LinearLayout sendByShunfeng,
      TextView sendGoodsInfo, TextView sendNameAndPhone, TextView sendRealAddress, RoundButton tvCopy,
      TextView tvLogisticsCompany, TextView tvLogisticsNumber) {
    // The base class gets the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.bidActivityAccountBoundCustomTool = bidActivityAccountBoundCustomTool;
    this.bidBtnConform = bidBtnConform;
    this.bidBtnScan = bidBtnScan;
    this.bidInputDeliveryNumber = bidInputDeliveryNumber;
    this.bidLlDeliveryCompany = bidLlDeliveryCompany;
    this.bidTvDeliveryCompany = bidTvDeliveryCompany;
    this.clGetInfo = clGetInfo;
    this.getGoodsInfo = getGoodsInfo;
    this.getGoodsTime = getGoodsTime;
    this.getGoodsTips = getGoodsTips;
    this.getNameAndPhone = getNameAndPhone;
    this.getRealAddress = getRealAddress;
    this.ivGetOpenDialog = ivGetOpenDialog;
    this.ivSendOpenDialog = ivSendOpenDialog;
    this.layout_2 = layout_2;
    this.nameAndPhone = nameAndPhone;
    this.rbPickUp = rbPickUp;
    this.rbPostBySelf = rbPostBySelf;
    this.realAddress = realAddress;
    this.sendBySelf = sendBySelf;
    this.sendByShunfeng = sendByShunfeng;
    this.sendGoodsInfo = sendGoodsInfo;
    this.sendNameAndPhone = sendNameAndPhone;
    this.sendRealAddress = sendRealAddress;
    this.tvCopy = tvCopy;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsNumber = tvLogisticsNumber;
  }

  @NonNull
  public static BidActivityRefundDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers who never set a component get the
    // application-wide one, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BidActivityRefundDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the data binding framework and returns its
    // binding; the type argument fixes the result to this class. attachToRoot is passed through
    // unchanged.
    return ViewDataBinding.<BidActivityRefundDeliveryBinding>inflateInternal(inflater, R.layout.bid_activity_refund_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static BidActivityRefundDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and leads to the overload that inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BidActivityRefundDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the new tree is not attached anywhere.
    return ViewDataBinding.<BidActivityRefundDeliveryBinding>inflateInternal(inflater, R.layout.bid_activity_refund_delivery, null, false, component);
  }

  @NonNull
  public static BidActivityRefundDeliveryBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static BidActivityRefundDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the framework for this layout's binding on the given view and casts the result to this
    // class.
    return (BidActivityRefundDeliveryBinding)bind(component, view, R.layout.bid_activity_refund_delivery);
  }
}
