/*
 * Binds the chat item layout im_chat_item_receive_order to typed, non-null references for its
 * twelve child views and its ConstraintLayout root. Either inflate overload inflates the layout
 * and hands the result to bind. A caller that already holds an inflated view can call bind
 * directly. bind looks up each child by ID in a fixed order and passes them all to the private
 * constructor. If any lookup fails, no instance is built and a NullPointerException names the
 * field of the first missing view.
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

public final class ImChatItemReceiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Declared as a plain View, so the layout may put any view type under this ID without the lookup
   * or a cast failing.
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
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final FrameLayout jmuiLayoutOrder;

  @NonNull
  public final TextView tvOrderDateRight;

  @NonNull
  public final TextView tvOrderNumberRight;

  @NonNull
  public final TextView tvOrderPriceRight;

  @NonNull
  public final TextView tvOrderTypeRight;

  /**
   * Private, so bind is the only way to build an instance, and bind passes in only views it has
   * already checked for null; every field is final and assigned once here.
   */
  private ImChatItemReceiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull ImageView imgOrderPicRight, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull FrameLayout jmuiLayoutOrder,
      @NonNull TextView tvOrderDateRight, @NonNull TextView tvOrderNumberRight,
      @NonNull TextView tvOrderPriceRight, @NonNull TextView tvOrderTypeRight) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.imgOrderPicRight = imgOrderPicRight;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiLayoutOrder = jmuiLayoutOrder;
    this.tvOrderDateRight = tvOrderDateRight;
    this.tvOrderNumberRight = tvOrderNumberRight;
    this.tvOrderPriceRight = tvOrderPriceRight;
    this.tvOrderTypeRight = tvOrderTypeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the freshly inflated layout when the binding came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not turned into
    // layout parameters until some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout parameters but inflate returns the item's own root rather than the parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.im_chat_item_receive_order, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    int id;
    // Holds the field name for the error message; id tracks the resource ID of the current lookup
    // but is not used in the message.
    String missingId;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and landing
    // on the throw. For example, if im_chat_item_bg is found but im_chat_item_check is not,
    // missingId becomes imChatItemCheck and the ten later views are never looked up.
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

      id = R.id.img_order_pic_right;
      ImageView imgOrderPicRight = rootView.findViewById(id);
      if (imgOrderPicRight == null) {
        missingId = "imgOrderPicRight";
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

      id = R.id.jmui_layout_order;
      FrameLayout jmuiLayoutOrder = rootView.findViewById(id);
      if (jmuiLayoutOrder == null) {
        missingId = "jmuiLayoutOrder";
        break missingId;
      }

      id = R.id.tv_order_date_right;
      TextView tvOrderDateRight = rootView.findViewById(id);
      if (tvOrderDateRight == null) {
        missingId = "tvOrderDateRight";
        break missingId;
      }

      id = R.id.tv_order_number_right;
      TextView tvOrderNumberRight = rootView.findViewById(id);
      if (tvOrderNumberRight == null) {
        missingId = "tvOrderNumberRight";
        break missingId;
      }

      id = R.id.tv_order_price_right;
      TextView tvOrderPriceRight = rootView.findViewById(id);
      if (tvOrderPriceRight == null) {
        missingId = "tvOrderPriceRight";
        break missingId;
      }

      id = R.id.tv_order_type_right;
      TextView tvOrderTypeRight = rootView.findViewById(id);
      if (tvOrderTypeRight == null) {
        missingId = "tvOrderTypeRight";
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ImChatItemReceiveOrderBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, imgOrderPicRight, jmuiAvatarIv,
          jmuiDisplayNameTv, jmuiLayoutOrder, tvOrderDateRight, tvOrderNumberRight,
          tvOrderPriceRight, tvOrderTypeRight);
    }
    // Reached only through a break, so missingId is always set here; a missing order frame gives
    // the message Missing required view with ID: jmuiLayoutOrder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
