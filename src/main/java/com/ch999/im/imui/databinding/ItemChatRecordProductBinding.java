/*
 * Wraps the item_chat_record_product layout in typed references to its root LinearLayout and eight
 * child views: an ImageView, an avatar, a nested LinearLayout and five TextViews. Both inflate
 * overloads turn the layout resource into a view tree and hand it to bind. bind looks each child
 * up by ID and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing field, so a returned binding never carries a null
 * reference.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrderRecordPicRight;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView msgItemDate;

  @NonNull
  public final TextView tvOrderRecordDetailRight;

  @NonNull
  public final TextView tvOrderRecordPpidRight;

  @NonNull
  public final TextView tvOrderRecordPriceRight;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked all
   * eight references for null.
   */
  private ItemChatRecordProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrderRecordPicRight, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull LinearLayout llProduct,
      @NonNull TextView msgItemDate, @NonNull TextView tvOrderRecordDetailRight,
      @NonNull TextView tvOrderRecordPpidRight, @NonNull TextView tvOrderRecordPriceRight) {
    this.rootView = rootView;
    this.imgOrderRecordPicRight = imgOrderRecordPicRight;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.llProduct = llProduct;
    this.msgItemDate = msgItemDate;
    this.tvOrderRecordDetailRight = tvOrderRecordDetailRight;
    this.tvOrderRecordPpidRight = tvOrderRecordPpidRight;
    this.tvOrderRecordPriceRight = tvOrderRecordPriceRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ItemChatRecordProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent is used for layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so parent supplies layout parameters
    // but attaching stays under this method's control. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_chat_record_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordProductBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The lookups follow field order, so when several IDs are missing, the earliest field in this
    // sequence is the one reported.
    missingId: {
      missingId = "imgOrderRecordPicRight";
      // The cast to ImageView assumes the view found under this ID has that type; another type
      // raises ClassCastException rather than the missing-view error.
      ImageView imgOrderRecordPicRight = (ImageView) rootView.findViewById(R.id.img_order_record_pic_right);
      if (imgOrderRecordPicRight == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      CircleImageView jmuiAvatarIv = (CircleImageView) rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiDisplayNameTv";
      TextView jmuiDisplayNameTv = (TextView) rootView.findViewById(R.id.jmui_display_name_tv);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      missingId = "llProduct";
      // ll_product is matched anywhere under the root, since findViewById also walks descendants.
      // If the ID is repeated, the first match found is bound.
      LinearLayout llProduct = (LinearLayout) rootView.findViewById(R.id.ll_product);
      if (llProduct == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      missingId = "tvOrderRecordDetailRight";
      TextView tvOrderRecordDetailRight = (TextView) rootView.findViewById(R.id.tv_order_record_detail_right);
      if (tvOrderRecordDetailRight == null) {
        break missingId;
      }

      missingId = "tvOrderRecordPpidRight";
      TextView tvOrderRecordPpidRight = (TextView) rootView.findViewById(R.id.tv_order_record_ppid_right);
      if (tvOrderRecordPpidRight == null) {
        break missingId;
      }

      missingId = "tvOrderRecordPriceRight";
      TextView tvOrderRecordPriceRight = (TextView) rootView.findViewById(R.id.tv_order_record_price_right);
      if (tvOrderRecordPriceRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view tree whose top element is any
      // other type fails with ClassCastException at this point.
      return new ItemChatRecordProductBinding((LinearLayout) rootView, imgOrderRecordPicRight,
          jmuiAvatarIv, jmuiDisplayNameTv, llProduct, msgItemDate, tvOrderRecordDetailRight,
          tvOrderRecordPpidRight, tvOrderRecordPriceRight);
    }
    // Reached only after a break. For example, if img_order_record_pic_right resolves but
    // jmui_avatar_iv does not, the message is "Missing required view with ID: jmuiAvatarIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
