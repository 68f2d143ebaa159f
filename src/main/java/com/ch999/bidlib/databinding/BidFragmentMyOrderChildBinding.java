/*
 * Binds the bid_fragment_my_order_child layout, whose root is a LinearLayoutCompat, to eight typed
 * view fields. The inflate overloads create the view tree and route it through bind. bind checks
 * each required child in turn and constructs the binding only when all eight exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent view. Fields are
 * final, so a binding always points at the views of the one hierarchy it was built from.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidFragmentMyOrderChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its declared type matches the cast applied to the root in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingLayout bidOrderLoadingLayout;

  @NonNull
  public final RecyclerView bidOrderRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidOrderSmartRefresh;

  @NonNull
  public final RoundButton btPayAll;

  @NonNull
  public final CheckBox checkAllSelect;

  @NonNull
  public final LinearLayoutCompat linearLAllSelect;

  @NonNull
  public final AppCompatTextView textAllSelectTitle;

  @NonNull
  public final AppCompatTextView textMergerValue;

  private BidFragmentMyOrderChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadingLayout bidOrderLoadingLayout, @NonNull RecyclerView bidOrderRecyclerView,
      @NonNull SmartRefreshLayout bidOrderSmartRefresh, @NonNull RoundButton btPayAll,
      @NonNull CheckBox checkAllSelect, @NonNull LinearLayoutCompat linearLAllSelect,
      @NonNull AppCompatTextView textAllSelectTitle, @NonNull AppCompatTextView textMergerValue) {
    this.rootView = rootView;
    this.bidOrderLoadingLayout = bidOrderLoadingLayout;
    this.bidOrderRecyclerView = bidOrderRecyclerView;
    this.bidOrderSmartRefresh = bidOrderSmartRefresh;
    this.btPayAll = btPayAll;
    this.checkAllSelect = checkAllSelect;
    this.linearLAllSelect = linearLAllSelect;
    this.textAllSelectTitle = textAllSelectTitle;
    this.textMergerValue = textMergerValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentMyOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentMyOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view, and this method keeps the root as its return value. A true flag with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.bid_fragment_my_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentMyOrderChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // set to the view being sought, and only a complete run reaches the return inside.
    missingId: {
      id = R.id.bid_order_loading_layout;
      // A widget in the layout whose class does not match LoadingLayout would raise
      // ClassCastException on assignment, not a null result.
      LoadingLayout bidOrderLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_order_recycler_view;
      RecyclerView bidOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_order_smart_refresh;
      SmartRefreshLayout bidOrderSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderSmartRefresh == null) {
        break missingId;
      }

      // Ids are matched exactly as declared in the layout, so btPayAll and the following
      // camel-case ids must keep that spelling there.
      id = R.id.btPayAll;
      RoundButton btPayAll = ViewBindings.findChildViewById(rootView, id);
      if (btPayAll == null) {
        break missingId;
      }

      id = R.id.checkAllSelect;
      CheckBox checkAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkAllSelect == null) {
        break missingId;
      }

      id = R.id.linearLAllSelect;
      LinearLayoutCompat linearLAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLAllSelect == null) {
        break missingId;
      }

      id = R.id.textAllSelectTitle;
      AppCompatTextView textAllSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAllSelectTitle == null) {
        break missingId;
      }

      id = R.id.textMergerValue;
      AppCompatTextView textMergerValue = ViewBindings.findChildViewById(rootView, id);
      if (textMergerValue == null) {
        break missingId;
      }

      // Casting the root means bid_fragment_my_order_child must keep a LinearLayoutCompat as its
      // top element.
      return new BidFragmentMyOrderChildBinding((LinearLayoutCompat) rootView, bidOrderLoadingLayout,
          bidOrderRecyclerView, bidOrderSmartRefresh, btPayAll, checkAllSelect, linearLAllSelect,
          textAllSelectTitle, textMergerValue);
    }
    // Turns the numeric id left by the break into its readable name, for example one ending in
    // id/textMergerValue if only that last view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
