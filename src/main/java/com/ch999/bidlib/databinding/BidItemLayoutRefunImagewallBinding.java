/*
 * Binds the bid_item_layout_refun_imagewall layout to four typed child views and its
 * ConstraintLayout root. inflate builds the view tree without attaching it, adds it to the parent
 * only if asked, and passes the root to bind. bind looks up the four ids in a fixed order and
 * throws on the first one it cannot find. Instances come only from bind through the private
 * constructor, so each public field is set once and non-null afterward.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.lib.view.textview.JiujiMediumBoldTextView;
import com.dorvarex.imagewalllib.view.ImageWall;

public final class BidItemLayoutRefunImagewallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutImgHint;

  @NonNull
  public final ImageWall selectImg;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final JiujiMediumBoldTextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private BidItemLayoutRefunImagewallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutImgHint, @NonNull ImageWall selectImg, @NonNull TextView tvDemo,
      @NonNull JiujiMediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.layoutImgHint = layoutImgHint;
    this.selectImg = selectImg;
    this.tvDemo = tvDemo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemLayoutRefunImagewallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container, and
    // attachToParent is false so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemLayoutRefunImagewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent, when given, only supplies layout
    // parameters; the add below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.bid_item_layout_refun_imagewall, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemLayoutRefunImagewallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_img_hint;
      LinearLayout layoutImgHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgHint == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageWall selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JiujiMediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BidItemLayoutRefunImagewallBinding((ConstraintLayout) rootView, layoutImgHint,
          selectImg, tvDemo, tvTitle);
    }
    // Reached only by a break, with id holding the lookup that failed: if layout_img_hint and
    // select_img resolve but tv_demo does not, id is R.id.tv_demo and the message ends in
    // package:id/tv_demo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
