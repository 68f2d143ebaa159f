/*
 * Holds typed references to the bid_update_dialog_layout views: a title, a message, a button row
 * with a single-button part and a two-button part, and the root. Callers get an instance from
 * inflate or from bind. bind looks up seven children by id and uses the root itself as
 * dialogRootLayout. If any lookup fails it throws with the name of the first missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidUpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogBtRoot;

  @NonNull
  public final TextView dialogBtTv;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogBtnOk;

  @NonNull
  public final LinearLayout dialogDoubleLayout;

  @NonNull
  public final TextView dialogMsg;

  /**
   * Points to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout dialogRootLayout;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private; reached only from bind once every child has been found.
   */
  private BidUpdateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBtRoot, @NonNull TextView dialogBtTv,
      @NonNull TextView dialogBtnCancel, @NonNull TextView dialogBtnOk,
      @NonNull LinearLayout dialogDoubleLayout, @NonNull TextView dialogMsg,
      @NonNull LinearLayout dialogRootLayout, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtRoot = dialogBtRoot;
    this.dialogBtTv = dialogBtTv;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogDoubleLayout = dialogDoubleLayout;
    this.dialogMsg = dialogMsg;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root itself when asked. With attachToParent true, parent must
   * not be null or addView throws NullPointerException.
   */
  @NonNull
  public static BidUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suits both freshly inflated and existing trees. Lookups stop at the first missing id in the
   * order written.
   */
  @NonNull
  public static BidUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_bt_root;
      LinearLayout dialogBtRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtRoot == null) {
        break missingId;
      }

      id = R.id.dialog_bt_tv;
      TextView dialogBtTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtTv == null) {
        break missingId;
      }

      id = R.id.dialog_btn_cancel;
      TextView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      TextView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_double_layout;
      LinearLayout dialogDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDoubleLayout == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      // The root is this layout, and findChildViewById searches only below the root, so it is
      // taken by cast instead. This step never breaks out, but it throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout dialogRootLayout = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as dialogRootLayout; both refer to the same
      // LinearLayout.
      return new BidUpdateDialogLayoutBinding((LinearLayout) rootView, dialogBtRoot, dialogBtTv,
          dialogBtnCancel, dialogBtnOk, dialogDoubleLayout, dialogMsg, dialogRootLayout,
          dialogTitle);
    }
    // id holds the last id tried, which is the missing one; getResourceName formats it as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
