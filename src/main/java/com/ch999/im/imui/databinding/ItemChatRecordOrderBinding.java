/*
 * Wraps the item_chat_record_order layout in typed references to its root LinearLayout and nine
 * child views: an image, an avatar, a nested LinearLayout and six TextViews. The inflate overloads
 * create the view tree from the layout resource, and bind resolves each child by ID in a fixed
 * order. bind returns an instance only when all nine are found and otherwise throws, so callers
 * never see a partly filled binding. Fields are final and set once in the private constructor, so
 * one binding always points at the same views for its whole life.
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

public final class ItemChatRecordOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrderPicRight;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView msgItemDate;

  @NonNull
  public final TextView tvOrderDateRight;

  @NonNull
  public final TextView tvOrderNumberRight;

  @NonNull
  public final TextView tvOrderPriceRight;

  @NonNull
  public final TextView tvOrderTypeRight;

  /**
   * Takes views that bind has already checked for null and stores them as given; the constructor
   * does no lookups of its own.
   */
  private ItemChatRecordOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrderPicRight, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull LinearLayout llOrder,
      @NonNull TextView msgItemDate, @NonNull TextView tvOrderDateRight,
      @NonNull TextView tvOrderNumberRight, @NonNull TextView tvOrderPriceRight,
      @NonNull TextView tvOrderTypeRight) {
    this.rootView = rootView;
    this.imgOrderPicRight = imgOrderPicRight;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.llOrder = llOrder;
    this.msgItemDate = msgItemDate;
    this.tvOrderDateRight = tvOrderDateRight;
    this.tvOrderNumberRight = tvOrderNumberRight;
    this.tvOrderPriceRight = tvOrderPriceRight;
    this.tvOrderTypeRight = tvOrderTypeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use LinearLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemChatRecordOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which leaves the root unattached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false; addView then attaches
    // the root when asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_record_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw while missingId still
    // holds that field's name.
    missingId: {
      missingId = "imgOrderPicRight";
      // Each cast assumes the view with that ID has the declared type; a view of a different type
      // raises ClassCastException instead of the missing-view error.
      ImageView imgOrderPicRight = (ImageView) rootView.findViewById(R.id.img_order_pic_right);
      if (imgOrderPicRight == null) {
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

      missingId = "llOrder";
      // findViewById searches the root and its descendants, so ll_order may sit at any depth; if
      // the ID appears more than once, the first match it meets is used.
      LinearLayout llOrder = (LinearLayout) rootView.findViewById(R.id.ll_order);
      if (llOrder == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      missingId = "tvOrderDateRight";
      TextView tvOrderDateRight = (TextView) rootView.findViewById(R.id.tv_order_date_right);
      if (tvOrderDateRight == null) {
        break missingId;
      }

      missingId = "tvOrderNumberRight";
      TextView tvOrderNumberRight = (TextView) rootView.findViewById(R.id.tv_order_number_right);
      if (tvOrderNumberRight == null) {
        break missingId;
      }

      missingId = "tvOrderPriceRight";
      TextView tvOrderPriceRight = (TextView) rootView.findViewById(R.id.tv_order_price_right);
      if (tvOrderPriceRight == null) {
        break missingId;
      }

      missingId = "tvOrderTypeRight";
      TextView tvOrderTypeRight = (TextView) rootView.findViewById(R.id.tv_order_type_right);
      if (tvOrderTypeRight == null) {
        break missingId;
      }

      // The same root view passed to bind becomes the binding's root, so the layout's top-level
      // element must be a LinearLayout.
      return new ItemChatRecordOrderBinding((LinearLayout) rootView, imgOrderPicRight, jmuiAvatarIv,
          jmuiDisplayNameTv, llOrder, msgItemDate, tvOrderDateRight, tvOrderNumberRight,
          tvOrderPriceRight, tvOrderTypeRight);
    }
    // Only a break reaches this line. If only tv_order_type_right is absent, the message ends in
    // "tvOrderTypeRight", because the eight earlier checks passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
