/*
 * Binds the layout im_chat_item_receive_product to typed, non-null references for its eleven child
 * views and its ConstraintLayout root. The inflate overloads inflate the layout and then delegate
 * to bind. bind can also be called on a view that was inflated elsewhere. bind checks the children
 * one by one in declaration order and builds the binding only when every one is present; otherwise
 * it throws a NullPointerException naming the first absent field. The private constructor means
 * every instance holds views that bind has verified.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ImChatItemReceiveProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the lookup.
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
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final FrameLayout jmuiLayoutProduct;

  @NonNull
  public final TextView tvOrderRecordDetailRight;

  @NonNull
  public final TextView tvOrderRecordPpidRight;

  @NonNull
  public final TextView tvOrderRecordPriceRight;

  /**
   * Reachable only from bind, which supplies views already checked for null; the final fields
   * never change after this assignment.
   */
  private ImChatItemReceiveProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull ImageView imgOrderRecordPicRight, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull FrameLayout jmuiLayoutProduct,
      @NonNull TextView tvOrderRecordDetailRight, @NonNull TextView tvOrderRecordPpidRight,
      @NonNull TextView tvOrderRecordPriceRight) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.imgOrderRecordPicRight = imgOrderRecordPicRight;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiLayoutProduct = jmuiLayoutProduct;
    this.tvOrderRecordDetailRight = tvOrderRecordDetailRight;
    this.tvOrderRecordPpidRight = tvOrderRecordPpidRight;
    this.tvOrderRecordPriceRight = tvOrderRecordPriceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view bind received, not a copy or a search result.
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters from the root's layout_
    // attributes, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the item root instead of the parent, while a
    // non-null parent still shapes the layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.im_chat_item_receive_product, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException and no
      // binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    int id;
    // Records which field was missing; id is overwritten before each lookup and plays no part in
    // the error.
    String missingId;
    // Every failed lookup breaks out of this labelled block, so the return is skipped and control
    // reaches the throw. For example, if the first seven views exist but jmui_layout_product does
    // not, missingId is jmuiLayoutProduct and the three order-record text views are not searched.
    missingId: {
      id = R.id.im_chat_item_bg;
      RelativeLayout imChatItemBg = rootView.findViewById(id);
      if (imChatItemBg == null) {
        missingId = "imChatItemBg";
        break missingId;
      }

      id = R.id.im_chat_item_check;
      ImageView imChatItemCheck = rootView.findViewById(id);
      if (imChatItemCheck == null) {
        missingId = "imChatItemCheck";
        break missingId;
      }

      id = R.id.im_chat_item_check_area;
      View imChatItemCheckArea = rootView.findViewById(id);
      if (imChatItemCheckArea == null) {
        missingId = "imChatItemCheckArea";
        break missingId;
      }

      id = R.id.im_chat_item_content;
      LinearLayout imChatItemContent = rootView.findViewById(id);
      if (imChatItemContent == null) {
        missingId = "imChatItemContent";
        break missingId;
      }

      id = R.id.img_order_record_pic_right;
      ImageView imgOrderRecordPicRight = rootView.findViewById(id);
      if (imgOrderRecordPicRight == null) {
        missingId = "imgOrderRecordPicRight";
        break missingId;
      }

      id = R.id.jmui_avatar_iv;
      CircleImageView jmuiAvatarIv = rootView.findViewById(id);
      if (jmuiAvatarIv == null) {
        missingId = "jmuiAvatarIv";
        break missingId;
      }

      id = R.id.jmui_display_name_tv;
      TextView jmuiDisplayNameTv = rootView.findViewById(id);
      if (jmuiDisplayNameTv == null) {
        missingId = "jmuiDisplayNameTv";
        break missingId;
      }

      id = R.id.jmui_layout_product;
      FrameLayout jmuiLayoutProduct = rootView.findViewById(id);
      if (jmuiLayoutProduct == null) {
        missingId = "jmuiLayoutProduct";
        break missingId;
      }

      id = R.id.tv_order_record_detail_right;
      TextView tvOrderRecordDetailRight = rootView.findViewById(id);
      if (tvOrderRecordDetailRight == null) {
        missingId = "tvOrderRecordDetailRight";
        break missingId;
      }

      id = R.id.tv_order_record_ppid_right;
      TextView tvOrderRecordPpidRight = rootView.findViewById(id);
      if (tvOrderRecordPpidRight == null) {
        missingId = "tvOrderRecordPpidRight";
        break missingId;
      }

      id = R.id.tv_order_record_price_right;
      TextView tvOrderRecordPriceRight = rootView.findViewById(id);
      if (tvOrderRecordPriceRight == null) {
        missingId = "tvOrderRecordPriceRight";
        break missingId;
      }

      // Casting throws ClassCastException when the bound view is not a ConstraintLayout,
      // regardless of whether the children were found.
      return new ImChatItemReceiveProductBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, imgOrderRecordPicRight,
          jmuiAvatarIv, jmuiDisplayNameTv, jmuiLayoutProduct, tvOrderRecordDetailRight,
          tvOrderRecordPpidRight, tvOrderRecordPriceRight);
    }
    // Only a break reaches this line, so missingId is set; a missing price view yields Missing
    // required view with ID: tvOrderRecordPriceRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
