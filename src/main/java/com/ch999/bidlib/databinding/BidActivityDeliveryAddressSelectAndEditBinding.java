/*
 * Binds an address screen under a LinearLayout root. It holds a RecyclerView with an add Button,
 * the LinearLayout around them, a second LinearLayout used as a container, a toolbar and a
 * status-bar placeholder view. inflate loads
 * R.layout.bid_activity_delivery_address_select_and_edit and passes the root to bind. bind checks
 * six ids in order and either returns the binding or throws, naming the first absent id. All
 * references are final and non-null once an instance exists.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityDeliveryAddressSelectAndEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deliveryAdress;

  @NonNull
  public final Button deliveryAdressAdd;

  /**
   * This field and receiveAdressEditFragmentContainer are both LinearLayouts, so only the argument
   * order in bind keeps them from being swapped.
   */
  @NonNull
  public final LinearLayout deliveryAdressSelect;

  /**
   * Typed as a plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout receiveAdressEditFragmentContainer;

  @NonNull
  public final CustomToolBar toolbar;

  private BidActivityDeliveryAddressSelectAndEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deliveryAdress, @NonNull Button deliveryAdressAdd,
      @NonNull LinearLayout deliveryAdressSelect, @NonNull View fakeStatusBar,
      @NonNull LinearLayout receiveAdressEditFragmentContainer, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.deliveryAdress = deliveryAdress;
    this.deliveryAdressAdd = deliveryAdressAdd;
    this.deliveryAdressSelect = deliveryAdressSelect;
    this.fakeStatusBar = fakeStatusBar;
    this.receiveAdressEditFragmentContainer = receiveAdressEditFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityDeliveryAddressSelectAndEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityDeliveryAddressSelectAndEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_delivery_address_select_and_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityDeliveryAddressSelectAndEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view that was not
    // found. Later ids are then never checked. For example, a missing delivery_adress_add stops
    // the search before delivery_adress_select.
    missingId: {
      id = R.id.delivery_adress;
      RecyclerView deliveryAdress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAdress == null) {
        break missingId;
      }

      id = R.id.delivery_adress_add;
      Button deliveryAdressAdd = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAdressAdd == null) {
        break missingId;
      }

      id = R.id.delivery_adress_select;
      LinearLayout deliveryAdressSelect = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAdressSelect == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.receive_adress_edit_fragment_container;
      // Looked up by id and returned as-is. Whatever is placed inside this container is managed by
      // callers, not by this binding.
      LinearLayout receiveAdressEditFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveAdressEditFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast to LinearLayout, and
      // this throws ClassCastException if the layout's root is another type.
      return new BidActivityDeliveryAddressSelectAndEditBinding((LinearLayout) rootView,
          deliveryAdress, deliveryAdressAdd, deliveryAdressSelect, fakeStatusBar,
          receiveAdressEditFragmentContainer, toolbar);
    }
    // Reached only through a break. The resource name of the failing id is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
