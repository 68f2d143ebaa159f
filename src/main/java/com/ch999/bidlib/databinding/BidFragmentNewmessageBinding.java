/*
 * Wraps the bid_fragment_newmessage layout, whose root is a ConstraintLayout, in nine typed view
 * fields. inflate creates the tree and bind walks it, checking each id in a fixed order. An
 * instance is created only after every lookup succeeds; the first null lookup ends bind with a
 * NullPointerException naming the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class BidFragmentNewmessageBinding implements ViewBinding {
  /**
   * Outer root, returned by getRoot. It is a different view from messageLayout, which is a nested
   * ConstraintLayout with its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bidMessageBanner;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final LinearLayout messageMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMsgUnread;

  @NonNull
  public final ImageView title;

  /**
   * Private constructor. bind is its only caller and has verified every argument is non-null
   * beforehand.
   */
  private BidFragmentNewmessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bidMessageBanner, @NonNull View fakeStatusBar,
      @NonNull TextView messageContent, @NonNull ImageView messageImg,
      @NonNull ConstraintLayout messageLayout, @NonNull LinearLayout messageMore,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMsgUnread,
      @NonNull ImageView title) {
    this.rootView = rootView;
    this.bidMessageBanner = bidMessageBanner;
    this.fakeStatusBar = fakeStatusBar;
    this.messageContent = messageContent;
    this.messageImg = messageImg;
    this.messageLayout = messageLayout;
    this.messageMore = messageMore;
    this.refreshLayout = refreshLayout;
    this.rvMsgUnread = rvMsgUnread;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentNewmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentNewmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the root is returned in both cases. A true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.bid_fragment_newmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentNewmessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its id before the null check, so a break leaves id pointing at the view
    // that was not found. For example, if refresh_layout were missing, id would hold
    // R.id.refresh_layout and rv_msg_unread would never be searched.
    missingId: {
      id = R.id.bid_message_banner;
      // A layout element with this id that is not a Banner causes a ClassCastException on this
      // assignment instead of a null result.
      Banner bidMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (bidMessageBanner == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_img;
      ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_more;
      LinearLayout messageMore = ViewBindings.findChildViewById(rootView, id);
      if (messageMore == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_msg_unread;
      RecyclerView rvMsgUnread = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgUnread == null) {
        break missingId;
      }

      // R.id.title is bound here as an ImageView, so the element with this id in this layout must
      // be an ImageView even where other layouts use the same id for a different widget.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root element of bid_fragment_newmessage to be a ConstraintLayout.
      return new BidFragmentNewmessageBinding((ConstraintLayout) rootView, bidMessageBanner,
          fakeStatusBar, messageContent, messageImg, messageLayout, messageMore, refreshLayout,
          rvMsgUnread, title);
    }
    // Looks up the readable name of the id left by the break, so the exception message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
