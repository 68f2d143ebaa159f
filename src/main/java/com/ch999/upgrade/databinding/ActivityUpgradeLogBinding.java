/*
 * Gives typed access to the upgrade log screen: the back button, the empty-state layout, the
 * refresh layout and its load-more footer, the list and the title bar. inflate creates the layout,
 * and bind looks up six child views by ID in a fixed order. bind stops at the first absent view
 * and throws with its resource name. The root itself must be a ConstraintLayout.
 */
package com.ch999.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.upgrade.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public final class ActivityUpgradeLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final RecyclerView upgradeLogRv;

  @NonNull
  public final RelativeLayout upgradeLogTitleLayout;

  /**
   * Reached only through bind, after all six lookups have succeeded.
   */
  private ActivityUpgradeLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ClassicsFooter swipeLoadMoreFooter, @NonNull RecyclerView upgradeLogRv,
      @NonNull RelativeLayout upgradeLogTitleLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.upgradeLogRv = upgradeLogRv;
    this.upgradeLogTitleLayout = upgradeLogTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityUpgradeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so this call returns the inflated root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_upgrade_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found with ViewBindings.findChildViewById under rootView. rootView itself is
   * cast, not looked up.
   */
  @NonNull
  public static ActivityUpgradeLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block, skips construction and goes to the error path, with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      ClassicsFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.upgrade_log_rv;
      RecyclerView upgradeLogRv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLogRv == null) {
        break missingId;
      }

      id = R.id.upgrade_log_title_layout;
      RelativeLayout upgradeLogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLogTitleLayout == null) {
        break missingId;
      }

      // Every lookup succeeded here. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityUpgradeLogBinding((ConstraintLayout) rootView, backIv, emptyLayout,
          refreshLayout, swipeLoadMoreFooter, upgradeLogRv, upgradeLogTitleLayout);
    }
    // Turns the numeric id into its resource name, such as the one ending :id/upgrade_log_rv, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
