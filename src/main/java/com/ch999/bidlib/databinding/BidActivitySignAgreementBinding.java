/*
 * Binds the agreement-signing screen layout, R.layout.bid_activity_sign_agreement, to an immutable
 * holder of sixteen typed child views plus the LinearLayout root. inflate creates the tree and
 * always hands the detached root to bind. bind resolves each view by ID, one after another, and
 * either returns a fully populated holder or throws on the first view it cannot find. The fields
 * are public and final, so screen code reads them directly and cannot reassign them.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;

/**
 * Instances exist only through bind, so every public field is guaranteed non-null once a caller
 * holds a binding.
 */
public final class BidActivitySignAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidConfirmBtn;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final TextView bidSignatureBtn;

  /**
   * Filled from the ID custom_tool, not customTool. If the ID in the layout is renamed, the
   * constant used in bind must change with it.
   */
  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final ImageView ivJiafanSign;

  @NonNull
  public final ImageView ivYiFanSignature;

  @NonNull
  public final LinearLayout llProtocolControl;

  @NonNull
  public final LinearLayout llYiFanArea;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvJiaFan;

  @NonNull
  public final TextView tvJiaFanDate;

  @NonNull
  public final TextView tvJiaFanName;

  @NonNull
  public final TextView tvYiFan;

  @NonNull
  public final TextView tvYiFanDate;

  /**
   * Private, so callers cannot build a binding around views that were never checked. The parameter
   * order matches the argument order at the single call site in bind.
   */
  private BidActivitySignAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidConfirmBtn, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull TextView bidSignatureBtn, @NonNull CustomToolBar customTool,
      @NonNull ImageView ivJiafanSign, @NonNull ImageView ivYiFanSignature,
      @NonNull LinearLayout llProtocolControl, @NonNull LinearLayout llYiFanArea,
      @NonNull TextView tvAgreementContent, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvJiaFan, @NonNull TextView tvJiaFanDate, @NonNull TextView tvJiaFanName,
      @NonNull TextView tvYiFan, @NonNull TextView tvYiFanDate) {
    this.rootView = rootView;
    this.bidConfirmBtn = bidConfirmBtn;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidSignatureBtn = bidSignatureBtn;
    this.customTool = customTool;
    this.ivJiafanSign = ivJiafanSign;
    this.ivYiFanSignature = ivYiFanSignature;
    this.llProtocolControl = llProtocolControl;
    this.llYiFanArea = llYiFanArea;
    this.tvAgreementContent = tvAgreementContent;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvJiaFan = tvJiaFan;
    this.tvJiaFanDate = tvJiaFanDate;
    this.tvJiaFanName = tvJiaFanName;
    this.tvYiFan = tvYiFan;
    this.tvYiFanDate = tvYiFanDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached, and any layout_* attributes on it are not applied
    // until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root, not the
    // parent. That is the view bind searches and later returns from getRoot.
    View root = inflater.inflate(R.layout.bid_activity_sign_agreement, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivitySignAgreementBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is reassigned before every search so the
    // exception path can name the missing view.
    int id;
    // Any break leaves this block and skips the return, reaching the exception code with id set to
    // the failed lookup.
    missingId: {
      id = R.id.bid_confirm_btn;
      // Returns null when rootView has no descendant with this ID. That case ends the whole bind
      // at once, without checking the remaining fifteen IDs.
      TextView bidConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidConfirmBtn == null) {
        break missingId;
      }

      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_signature_btn;
      TextView bidSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidSignatureBtn == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.iv_jiafan_sign;
      ImageView ivJiafanSign = ViewBindings.findChildViewById(rootView, id);
      if (ivJiafanSign == null) {
        break missingId;
      }

      id = R.id.iv_yi_fan_signature;
      ImageView ivYiFanSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivYiFanSignature == null) {
        break missingId;
      }

      id = R.id.ll_protocol_control;
      LinearLayout llProtocolControl = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolControl == null) {
        break missingId;
      }

      id = R.id.ll_yi_fan_area;
      LinearLayout llYiFanArea = ViewBindings.findChildViewById(rootView, id);
      if (llYiFanArea == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      // Lookups follow ID-name order. Example: if both tv_date_1 and tv_yi_fan are missing, the
      // break happens here, and only tv_date_1 appears in the exception.
      id = R.id.tv_date_1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_jia_fan;
      TextView tvJiaFan = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaFan == null) {
        break missingId;
      }

      id = R.id.tv_jia_fan_date;
      TextView tvJiaFanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaFanDate == null) {
        break missingId;
      }

      id = R.id.tv_jia_fan_name;
      TextView tvJiaFanName = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaFanName == null) {
        break missingId;
      }

      id = R.id.tv_yi_fan;
      TextView tvYiFan = ViewBindings.findChildViewById(rootView, id);
      if (tvYiFan == null) {
        break missingId;
      }

      id = R.id.tv_yi_fan_date;
      TextView tvYiFanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvYiFanDate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new BidActivitySignAgreementBinding((LinearLayout) rootView, bidConfirmBtn,
          bidLoadingLayout, bidSignatureBtn, customTool, ivJiafanSign, ivYiFanSignature,
          llProtocolControl, llYiFanArea, tvAgreementContent, tvDate1, tvDate2, tvJiaFan,
          tvJiaFanDate, tvJiaFanName, tvYiFan, tvYiFanDate);
    }
    // getResourceName turns the numeric id back into its full resource name, so the
    // NullPointerException message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
