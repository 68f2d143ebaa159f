/*
 * Gives typed access to the views of the bid_item_product_refun_reason layout, so callers can work
 * with its text fields, radio buttons, video list and switch without id lookups. inflate builds
 * the layout and passes its root to bind, and bind can also be called on a view already inflated
 * from that layout. bind looks up nineteen child ids in a fixed order, throws with the name of the
 * first one it cannot find, and otherwise passes every view to the private constructor, which only
 * stores them in final fields. getRoot returns the LinearLayout root that a caller adds to its
 * screen or list.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.view.widget.RefundSwitch;
import com.ch999.lib.view.textview.JiujiMediumBoldTextView;

public final class BidItemProductRefunReasonBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; none of the public fields refer to it, so getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bidLlRefunReason;

  @NonNull
  public final TextView bidTvRefunReason;

  @NonNull
  public final RadioButton btnRefunAll;

  @NonNull
  public final RadioButton btnRefunCash;

  @NonNull
  public final FrameLayout layoutImagewall;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout llUploadByEmail;

  @NonNull
  public final LinearLayout llVideoHint;

  /**
   * Bound as a plain view: nothing in this class sets an adapter or layout manager on it, so
   * whoever shows videos must supply both.
   */
  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final EditText refunPrice;

  @NonNull
  public final EditText refunReason;

  @NonNull
  public final CustomBoldTextView refunReasonTitle;

  @NonNull
  public final RadioGroup refunWays;

  @NonNull
  public final TextView refundUnit;

  @NonNull
  public final RefundSwitch switchUploadVideo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVideoEvidenceDemo;

  @NonNull
  public final JiujiMediumBoldTextView tvVideoEvidenceTitle;

  /**
   * Private, so instances are made only by bind once every view is known to exist; the constructor
   * stores references and does no further setup.
   */
  private BidItemProductRefunReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bidLlRefunReason, @NonNull TextView bidTvRefunReason,
      @NonNull RadioButton btnRefunAll, @NonNull RadioButton btnRefunCash,
      @NonNull FrameLayout layoutImagewall, @NonNull LinearLayout layoutReason,
      @NonNull LinearLayout layoutVideo, @NonNull LinearLayout llUploadByEmail,
      @NonNull LinearLayout llVideoHint, @NonNull RecyclerView recyclerViewVideo,
      @NonNull EditText refunPrice, @NonNull EditText refunReason,
      @NonNull CustomBoldTextView refunReasonTitle, @NonNull RadioGroup refunWays,
      @NonNull TextView refundUnit, @NonNull RefundSwitch switchUploadVideo,
      @NonNull TextView tvEmail, @NonNull TextView tvVideoEvidenceDemo,
      @NonNull JiujiMediumBoldTextView tvVideoEvidenceTitle) {
    this.rootView = rootView;
    this.bidLlRefunReason = bidLlRefunReason;
    this.bidTvRefunReason = bidTvRefunReason;
    this.btnRefunAll = btnRefunAll;
    this.btnRefunCash = btnRefunCash;
    this.layoutImagewall = layoutImagewall;
    this.layoutReason = layoutReason;
    this.layoutVideo = layoutVideo;
    this.llUploadByEmail = llUploadByEmail;
    this.llVideoHint = llVideoHint;
    this.recyclerViewVideo = recyclerViewVideo;
    this.refunPrice = refunPrice;
    this.refunReason = refunReason;
    this.refunReasonTitle = refunReasonTitle;
    this.refunWays = refunWays;
    this.refundUnit = refundUnit;
    this.switchUploadVideo = switchUploadVideo;
    this.tvEmail = tvEmail;
    this.tvVideoEvidenceDemo = tvVideoEvidenceDemo;
    this.tvVideoEvidenceTitle = tvVideoEvidenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from one and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static BidItemProductRefunReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater lets it create layout params suited to that parent, while the
   * actual attach is done by addView below so bind always receives the inflated root;
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static BidItemProductRefunReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_product_refun_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from bid_item_product_refun_reason; each id is
   * written to id before its lookup, so a break leaves id holding the one view that was missing.
   */
  @NonNull
  public static BidItemProductRefunReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written here, so when several views are absent only the first one
      // in this order is reported; bid_ll_refun_reason is checked first.
      id = R.id.bid_ll_refun_reason;
      LinearLayout bidLlRefunReason = ViewBindings.findChildViewById(rootView, id);
      if (bidLlRefunReason == null) {
        break missingId;
      }

      id = R.id.bid_tv_refun_reason;
      TextView bidTvRefunReason = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRefunReason == null) {
        break missingId;
      }

      id = R.id.btn_refun_all;
      RadioButton btnRefunAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRefunAll == null) {
        break missingId;
      }

      id = R.id.btn_refun_cash;
      RadioButton btnRefunCash = ViewBindings.findChildViewById(rootView, id);
      if (btnRefunCash == null) {
        break missingId;
      }

      id = R.id.layout_imagewall;
      FrameLayout layoutImagewall = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagewall == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ll_upload_by_email;
      LinearLayout llUploadByEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUploadByEmail == null) {
        break missingId;
      }

      id = R.id.ll_video_hint;
      LinearLayout llVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (llVideoHint == null) {
        break missingId;
      }

      id = R.id.recycler_view_video;
      RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.refun_price;
      EditText refunPrice = ViewBindings.findChildViewById(rootView, id);
      if (refunPrice == null) {
        break missingId;
      }

      id = R.id.refun_reason;
      EditText refunReason = ViewBindings.findChildViewById(rootView, id);
      if (refunReason == null) {
        break missingId;
      }

      id = R.id.refun_reason_title;
      CustomBoldTextView refunReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (refunReasonTitle == null) {
        break missingId;
      }

      id = R.id.refun_ways;
      RadioGroup refunWays = ViewBindings.findChildViewById(rootView, id);
      if (refunWays == null) {
        break missingId;
      }

      id = R.id.refund_unit;
      TextView refundUnit = ViewBindings.findChildViewById(rootView, id);
      if (refundUnit == null) {
        break missingId;
      }

      id = R.id.switch_upload_video;
      RefundSwitch switchUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_video_evidence_demo;
      TextView tvVideoEvidenceDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEvidenceDemo == null) {
        break missingId;
      }

      id = R.id.tv_video_evidence_title;
      JiujiMediumBoldTextView tvVideoEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEvidenceTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast to LinearLayout here
      // and a root of any other type throws ClassCastException.
      return new BidItemProductRefunReasonBinding((LinearLayout) rootView, bidLlRefunReason,
          bidTvRefunReason, btnRefunAll, btnRefunCash, layoutImagewall, layoutReason, layoutVideo,
          llUploadByEmail, llVideoHint, recyclerViewVideo, refunPrice, refunReason,
          refunReasonTitle, refunWays, refundUnit, switchUploadVideo, tvEmail, tvVideoEvidenceDemo,
          tvVideoEvidenceTitle);
    }
    // Builds the error text from the id's resource name; for example, if all views up to
    // layout_video are found but ll_upload_by_email is not, id still holds that id and the message
    // ends with its package:id/ll_upload_by_email name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
